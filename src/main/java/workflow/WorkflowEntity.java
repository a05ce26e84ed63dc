/*
 * Declares the name, optional flag and description that Task, Flow and Tool all get by extending
 * this interface.
 */
package workflow;

import org.eclipse.emf.ecore.EObject;

public interface WorkflowEntity extends EObject {
	String getName();

	void setName(String value);

	boolean isOptional();

	void setOptional(boolean value);

	String getDescription();

	void setDescription(String value);

}
