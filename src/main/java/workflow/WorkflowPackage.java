/*
 * Holds the metamodel identifiers for the workflow package: integer class IDs, per-class feature
 * IDs and feature counts, plus accessors for the matching EClass, EAttribute, EReference and EEnum
 * objects. Implementation classes switch on these feature IDs, as FlowImpl does in eGet, eSet,
 * eUnset and eIsSet, and pass them in change notifications. eINSTANCE is built by
 * WorkflowPackageImpl.init(), and every Literals constant is read from it, so reading any Literals
 * constant first initializes the package.
 */
package workflow;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import workflow.impl.WorkflowPackageImpl;

public interface WorkflowPackage extends EPackage {
	String eNAME = "workflow";

	/**
	 * Namespace URI that identifies this metamodel; eNS_PREFIX is the short XML prefix paired with
	 * it.
	 */
	String eNS_URI = "http://www.geensoft.com/workflow/metamodel/1.0";

	String eNS_PREFIX = "wfmm";

	/**
	 * Created once, when the interface is initialized; both this and WorkflowFactory.eINSTANCE
	 * obtain their value from an init() call.
	 */
	WorkflowPackage eINSTANCE = WorkflowPackageImpl.init();

	/**
	 * Class IDs are numbered independently of declaration order here: WORKFLOW 0, TASK 1, FLOW 2,
	 * WORKFLOW_ENTITY 3, TOOL 4, then the enums.
	 */
	int WORKFLOW = 0;

	int WORKFLOW__NAME = 0;

	int WORKFLOW__TASKS = 1;

	int WORKFLOW__FLOWS = 2;

	/**
	 * Each FEATURE_COUNT is one past the highest feature ID of its class; for Workflow the IDs 0
	 * to 2 give 3.
	 */
	int WORKFLOW_FEATURE_COUNT = 3;

	int WORKFLOW_ENTITY = 3;

	int WORKFLOW_ENTITY__NAME = 0;

	int WORKFLOW_ENTITY__OPTIONAL = 1;

	int WORKFLOW_ENTITY__DESCRIPTION = 2;

	int WORKFLOW_ENTITY_FEATURE_COUNT = 3;

	int TASK = 1;

	/**
	 * Task inherits the three WorkflowEntity features, so its IDs 0 to 2 match
	 * WORKFLOW_ENTITY__NAME, __OPTIONAL and __DESCRIPTION, and its own features start at 3.
	 */
	int TASK__NAME = 0;

	int TASK__OPTIONAL = 1;

	int TASK__DESCRIPTION = 2;

	int TASK__STATE = 3;

	int TASK__WORKFLOW = 4;

	int TASK__TASK_ID = 5;

	int TASK__POSITION = 6;

	int TASK__WIDTH = 7;

	int TASK__HEIGHT = 8;

	int TASK__TOOLS = 9;

	/**
	 * The 3 inherited features plus the 7 Task features from STATE to TOOLS give 10.
	 */
	int TASK_FEATURE_COUNT = 10;

	int FLOW = 2;

	/**
	 * Flow follows the same layout: IDs 0 to 2 are inherited, and STATE through DIRECTION take 3
	 * to 8.
	 */
	int FLOW__NAME = 0;

	int FLOW__OPTIONAL = 1;

	int FLOW__DESCRIPTION = 2;

	int FLOW__STATE = 3;

	int FLOW__WORKFLOW = 4;

	int FLOW__SOURCE = 5;

	int FLOW__TARGET = 6;

	int FLOW__POSITION = 7;

	int FLOW__DIRECTION = 8;

	/**
	 * The 3 inherited features plus the 6 Flow features give 9; FlowImpl's switches cover only IDs
	 * 3 to 8 and send the rest to its superclass.
	 */
	int FLOW_FEATURE_COUNT = 9;

	int TOOL = 4;

	int TOOL__NAME = 0;

	int TOOL__OPTIONAL = 1;

	int TOOL__DESCRIPTION = 2;

	/**
	 * Tool's own features start at 3 after the inherited ones, but they are in a different order
	 * from Task's: HEIGHT, TASK, POSITION, WIDTH.
	 */
	int TOOL__HEIGHT = 3;

	int TOOL__TASK = 4;

	int TOOL__POSITION = 5;

	int TOOL__WIDTH = 6;

	/**
	 * The 3 inherited features plus the 4 Tool features give 7.
	 */
	int TOOL_FEATURE_COUNT = 7;

	/**
	 * The two enum IDs continue after the five class IDs and take 5 and 6.
	 */
	int WORKFLOW_STATE = 5;

	int FLOW_DIRECTION_ENUM = 6;

	/**
	 * Return the metadata objects for each class and feature; they match the integer IDs above.
	 */
	EClass getWorkflow();

	EAttribute getWorkflow_Name();

	EReference getWorkflow_Tasks();

	EReference getWorkflow_Flows();

	EClass getTask();

	EAttribute getTask_State();

	EReference getTask_Workflow();

	EAttribute getTask_TASK_ID();

	EAttribute getTask_Position();

	EAttribute getTask_Width();

	EAttribute getTask_Height();

	EReference getTask_Tools();

	EClass getFlow();

	EAttribute getFlow_State();

	EReference getFlow_Workflow();

	EReference getFlow_Source();

	EReference getFlow_Target();

	EAttribute getFlow_Position();

	EAttribute getFlow_Direction();

	EClass getWorkflowEntity();

	EAttribute getWorkflowEntity_Name();

	EAttribute getWorkflowEntity_Optional();

	EAttribute getWorkflowEntity_Description();

	EClass getTool();

	EAttribute getTool_Height();

	EReference getTool_Task();

	EAttribute getTool_Position();

	EAttribute getTool_Width();

	EEnum getWorkflowState();

	EEnum getFlowDirectionEnum();

	WorkflowFactory getWorkflowFactory();

	/**
	 * Gives direct constants for the metadata objects, each taken from eINSTANCE when this nested
	 * interface is initialized.
	 */
	public interface Literals {
		EClass WORKFLOW = WorkflowPackage.eINSTANCE.getWorkflow();

		EAttribute WORKFLOW__NAME = WorkflowPackage.eINSTANCE.getWorkflow_Name();

		EReference WORKFLOW__TASKS = WorkflowPackage.eINSTANCE.getWorkflow_Tasks();

		EReference WORKFLOW__FLOWS = WorkflowPackage.eINSTANCE.getWorkflow_Flows();

		EClass TASK = WorkflowPackage.eINSTANCE.getTask();

		EAttribute TASK__STATE = WorkflowPackage.eINSTANCE.getTask_State();

		EReference TASK__WORKFLOW = WorkflowPackage.eINSTANCE.getTask_Workflow();

		EAttribute TASK__TASK_ID = WorkflowPackage.eINSTANCE.getTask_TASK_ID();

		EAttribute TASK__POSITION = WorkflowPackage.eINSTANCE.getTask_Position();

		EAttribute TASK__WIDTH = WorkflowPackage.eINSTANCE.getTask_Width();

		EAttribute TASK__HEIGHT = WorkflowPackage.eINSTANCE.getTask_Height();

		EReference TASK__TOOLS = WorkflowPackage.eINSTANCE.getTask_Tools();

		EClass FLOW = WorkflowPackage.eINSTANCE.getFlow();

		EAttribute FLOW__STATE = WorkflowPackage.eINSTANCE.getFlow_State();

		EReference FLOW__WORKFLOW = WorkflowPackage.eINSTANCE.getFlow_Workflow();

		EReference FLOW__SOURCE = WorkflowPackage.eINSTANCE.getFlow_Source();

		EReference FLOW__TARGET = WorkflowPackage.eINSTANCE.getFlow_Target();

		EAttribute FLOW__POSITION = WorkflowPackage.eINSTANCE.getFlow_Position();

		EAttribute FLOW__DIRECTION = WorkflowPackage.eINSTANCE.getFlow_Direction();

		EClass WORKFLOW_ENTITY = WorkflowPackage.eINSTANCE.getWorkflowEntity();

		EAttribute WORKFLOW_ENTITY__NAME = WorkflowPackage.eINSTANCE.getWorkflowEntity_Name();

		EAttribute WORKFLOW_ENTITY__OPTIONAL = WorkflowPackage.eINSTANCE.getWorkflowEntity_Optional();

		EAttribute WORKFLOW_ENTITY__DESCRIPTION = WorkflowPackage.eINSTANCE.getWorkflowEntity_Description();

		EClass TOOL = WorkflowPackage.eINSTANCE.getTool();

		EAttribute TOOL__HEIGHT = WorkflowPackage.eINSTANCE.getTool_Height();

		EReference TOOL__TASK = WorkflowPackage.eINSTANCE.getTool_Task();

		EAttribute TOOL__POSITION = WorkflowPackage.eINSTANCE.getTool_Position();

		EAttribute TOOL__WIDTH = WorkflowPackage.eINSTANCE.getTool_Width();

		EEnum WORKFLOW_STATE = WorkflowPackage.eINSTANCE.getWorkflowState();

		EEnum FLOW_DIRECTION_ENUM = WorkflowPackage.eINSTANCE.getFlowDirectionEnum();

	}

}
