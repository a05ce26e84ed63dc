/*
 * Declares a workflow step that carries a validation state, its containing workflow, an
 * identifier, float positions, a width and height, and a list of attached tools.
 */
package workflow;

import org.eclipse.emf.common.util.EList;

public interface Task extends WorkflowEntity {
	WorkflowState getState();

	void setState(WorkflowState state);

	Workflow getWorkflow();

	void setWorkflow(Workflow value);

	String getTASK_ID();

	void setTASK_ID(String value);

	EList<Float> getPosition();

	float getWidth();

	void setWidth(float value);

	float getHeight();

	void setHeight(float value);

	EList<Tool> getTools();

}
