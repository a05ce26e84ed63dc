/*
 * Declares a model element that links a source task to a target task inside a workflow, with a
 * validation state, a direction and a list of float positions.
 */
package workflow;

import org.eclipse.emf.common.util.EList;

public interface Flow extends WorkflowEntity {
	WorkflowState getState();

	void setState(WorkflowState state);

	Workflow getWorkflow();

	void setWorkflow(Workflow value);

	Task getSource();

	void setSource(Task value);

	Task getTarget();

	void setTarget(Task value);

	EList<Float> getPosition();

	FlowDirectionEnum getDirection();

	void setDirection(FlowDirectionEnum value);

}
