/*
 * Declares a sized, positioned element tied to one task through getTask and setTask.
 */
package workflow;

import org.eclipse.emf.common.util.EList;

public interface Tool extends WorkflowEntity {
	float getHeight();

	void setHeight(float value);

	Task getTask();

	void setTask(Task value);

	EList<Float> getPosition();

	float getWidth();

	void setWidth(float value);

}
