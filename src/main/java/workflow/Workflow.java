/*
 * Declares the named root model object that owns the lists of tasks and flows.
 */
package workflow;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Workflow extends EObject {
	String getName();

	void setName(String value);

	EList<Task> getTasks();

	EList<Flow> getFlows();

}
