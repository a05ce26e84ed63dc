/*
 * Makes the model's objects and converts its two enum types to and from text. create maps a
 * classifier id from this package to the matching constructor call, createFromString and
 * convertToString go through each enum's literals, and init returns the factory the package
 * registry already holds before it makes a new one. A classifier from another package, or any id
 * these methods do not handle, ends in IllegalArgumentException.
 */
package workflow.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import workflow.Flow;
import workflow.FlowDirectionEnum;
import workflow.Task;
import workflow.Tool;
import workflow.Workflow;
import workflow.WorkflowEntity;
import workflow.WorkflowFactory;
import workflow.WorkflowPackage;
import workflow.WorkflowState;

/**
 * Creates the model objects, directly or reflectively by classifier id.
 */
public class WorkflowFactoryImpl extends EFactoryImpl implements WorkflowFactory {
	/**
	 * Returns the factory registered for the package's namespace URI, or a new one while the
	 * package is not registered yet.
	 */
	public static WorkflowFactory init() {
		// Looks up the factory by the package namespace URI in the global registry, so callers
		// share the instance registered for the package.
		WorkflowFactory theWorkflowFactory = (WorkflowFactory) EPackage.Registry.INSTANCE
				.getEFactory(WorkflowPackage.eNS_URI);
		if (theWorkflowFactory != null)
			return theWorkflowFactory;
		return new WorkflowFactoryImpl();
	}

	public WorkflowFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier ids are only unique within one package.
		if (eClass.getEPackage() == getEPackage()) {
			// Also creates the plain WorkflowEntity, not just its subclasses.
			switch (eClass.getClassifierID()) {
			case WorkflowPackage.WORKFLOW:
				return createWorkflow();
			case WorkflowPackage.TASK:
				return createTask();
			case WorkflowPackage.FLOW:
				return createFlow();
			case WorkflowPackage.WORKFLOW_ENTITY:
				return createWorkflowEntity();
			case WorkflowPackage.TOOL:
				return createTool();
			}
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Gives the Java enum for a literal, where EFactoryImpl would give the EEnumLiteral.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		Object result;
		// The data type's id picks the enum, and each get returns null for an unknown literal,
		// which the check below turns into an exception.
		switch (eDataType.getClassifierID()) {
		case WorkflowPackage.WORKFLOW_STATE:
			result = WorkflowState.get(initialValue);
			break;
		case WorkflowPackage.FLOW_DIRECTION_ENUM:
			result = FlowDirectionEnum.get(initialValue);
			break;
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// For example, "sideways" for FlowDirectionEnum gives null from get, so this throws with
		// the value and the type name in the message.
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" //$NON-NLS-1$ //$NON-NLS-2$
					+ eDataType.getName() + "'"); //$NON-NLS-1$
		return result;
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case WorkflowPackage.WORKFLOW_STATE:
		case WorkflowPackage.FLOW_DIRECTION_ENUM:
			// Writes the literal, so BIDIRECTIONAL becomes "bidirectional", which createFromString
			// reads back as the same constant; a null value stays null.
			return instanceValue == null ? null : instanceValue.toString();
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Workflow createWorkflow() {
		return new WorkflowImpl();
	}

	@Override
	public Task createTask() {
		return new TaskImpl();
	}

	@Override
	public Flow createFlow() {
		return new FlowImpl();
	}

	@Override
	public WorkflowEntity createWorkflowEntity() {
		return new WorkflowEntityImpl();
	}

	@Override
	public Tool createTool() {
		return new ToolImpl();
	}

	@Override
	public WorkflowPackage getWorkflowPackage() {
		// The cast holds for the package this factory is attached to.
		return (WorkflowPackage) getEPackage();
	}
}
