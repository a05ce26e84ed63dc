/*
 * Builds and registers the runtime metadata for a workflow model with EMF: five classes (Workflow,
 * Task, Flow, WorkflowEntity, Tool) and two enums. init() obtains a single package instance and
 * runs createPackageContents, then initializePackageContents, then freeze. It then registers the
 * package under eNS_URI. The create step makes empty classes and features, and the initialize step
 * gives them names, types, bounds, supertypes and opposites. The typed getters find each feature
 * by its position in its class's own feature list, so they depend on the order of the create
 * calls.
 */
package workflow.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import workflow.Flow;
import workflow.FlowDirectionEnum;
import workflow.Task;
import workflow.Tool;
import workflow.Workflow;
import workflow.WorkflowEntity;
import workflow.WorkflowFactory;
import workflow.WorkflowPackage;
import workflow.WorkflowState;

public class WorkflowPackageImpl extends EPackageImpl implements WorkflowPackage {

	/**
	 * Each field stays null until createPackageContents fills it, so the getters return null or
	 * throw if called before that step.
	 */
	private EClass workflowEClass = null;
	private EClass taskEClass = null;
	private EClass flowEClass = null;
	private EClass workflowEntityEClass = null;
	private EClass toolEClass = null;
	private EEnum workflowStateEEnum = null;
	private EEnum flowDirectionEnumEEnum = null;

	/**
	 * Private so instances come only through init(); the namespace URI and the factory singleton
	 * are passed to the EMF base class, which getWorkflowFactory later reads back.
	 */
	private WorkflowPackageImpl() {
		super(eNS_URI, WorkflowFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all callers in this class loader; once true, init() only looks up the
	 * registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the one registered package, building it on the first call only; callers need no
	 * separate setup.
	 */
	public static WorkflowPackage init() {
		if (isInited) return (WorkflowPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Reuses a WorkflowPackageImpl already placed in the registry under this URI, and
		// otherwise constructs a new one.
		WorkflowPackageImpl theWorkflowPackage = (WorkflowPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof WorkflowPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new WorkflowPackageImpl());

		// Set before the contents are built, so any later call takes the early return instead of
		// building a second time.
		isInited = true;


		// The order matters: creation must come first because initialization uses the feature
		// getters, which index into lists that creation fills.
		theWorkflowPackage.createPackageContents();

		theWorkflowPackage.initializePackageContents();

		// Frozen only after both build phases, so the frozen metadata is complete.
		theWorkflowPackage.freeze();


		// Registering under eNS_URI lets later lookups by namespace, including the early return
		// above, find this instance.
		EPackage.Registry.INSTANCE.put(eNS_URI, theWorkflowPackage);
		return theWorkflowPackage;
	}


	@Override
	public EClass getWorkflow() {
		return workflowEClass;
	}

	@Override
	public EAttribute getWorkflow_Name() {
		// Index 0 is the first feature created on workflowEClass (WORKFLOW__NAME); reordering the
		// create calls would make these casts return the wrong feature or fail.
		return (EAttribute)getWorkflow().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getWorkflow_Tasks() {
		return (EReference)getWorkflow().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getWorkflow_Flows() {
		return (EReference)getWorkflow().getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getTask() {
		return taskEClass;
	}

	@Override
	public EAttribute getTask_State() {
		// Indices count only Task's own features, not the three inherited from WorkflowEntity:
		// state is 0 and tools is 6, in the order of the create calls.
		return (EAttribute)getTask().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTask_Workflow() {
		return (EReference)getTask().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTask_TASK_ID() {
		return (EAttribute)getTask().getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTask_Position() {
		return (EAttribute)getTask().getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTask_Width() {
		return (EAttribute)getTask().getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTask_Height() {
		return (EAttribute)getTask().getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getTask_Tools() {
		return (EReference)getTask().getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getFlow() {
		return flowEClass;
	}

	@Override
	public EAttribute getFlow_State() {
		// Flow's own features, in creation order: state 0, workflow 1, source 2, target 3,
		// position 4, direction 5.
		return (EAttribute)getFlow().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFlow_Workflow() {
		return (EReference)getFlow().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getFlow_Source() {
		return (EReference)getFlow().getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getFlow_Target() {
		return (EReference)getFlow().getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getFlow_Position() {
		return (EAttribute)getFlow().getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getFlow_Direction() {
		return (EAttribute)getFlow().getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getWorkflowEntity() {
		return workflowEntityEClass;
	}

	@Override
	public EAttribute getWorkflowEntity_Name() {
		// WorkflowEntity's list holds name, optional and description at 0 to 2; Task, Flow and
		// Tool reach these through their supertype, not through their own lists.
		return (EAttribute)getWorkflowEntity().getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getWorkflowEntity_Optional() {
		return (EAttribute)getWorkflowEntity().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getWorkflowEntity_Description() {
		return (EAttribute)getWorkflowEntity().getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getTool() {
		return toolEClass;
	}

	@Override
	public EAttribute getTool_Height() {
		// Tool's creation order is height, task, position, width, so height is at index 0 even
		// though it is declared before the reference.
		return (EAttribute)getTool().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTool_Task() {
		return (EReference)getTool().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTool_Position() {
		return (EAttribute)getTool().getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTool_Width() {
		return (EAttribute)getTool().getEStructuralFeatures().get(3);
	}

	@Override
	public EEnum getWorkflowState() {
		return workflowStateEEnum;
	}

	@Override
	public EEnum getFlowDirectionEnum() {
		return flowDirectionEnumEEnum;
	}

	@Override
	public WorkflowFactory getWorkflowFactory() {
		// Casts the factory passed to the constructor; it holds as long as that factory implements
		// WorkflowFactory.
		return (WorkflowFactory)getEFactoryInstance();
	}

	/**
	 * Makes createPackageContents idempotent, so a second call cannot add duplicate features.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		workflowEClass = createEClass(WORKFLOW);
		createEAttribute(workflowEClass, WORKFLOW__NAME);
		createEReference(workflowEClass, WORKFLOW__TASKS);
		createEReference(workflowEClass, WORKFLOW__FLOWS);

		// Feature ids of the subclasses start after the three inherited WorkflowEntity features
		taskEClass = createEClass(TASK);
		createEAttribute(taskEClass, TASK__STATE);
		createEReference(taskEClass, TASK__WORKFLOW);
		createEAttribute(taskEClass, TASK__TASK_ID);
		createEAttribute(taskEClass, TASK__POSITION);
		createEAttribute(taskEClass, TASK__WIDTH);
		createEAttribute(taskEClass, TASK__HEIGHT);
		createEReference(taskEClass, TASK__TOOLS);

		flowEClass = createEClass(FLOW);
		createEAttribute(flowEClass, FLOW__STATE);
		createEReference(flowEClass, FLOW__WORKFLOW);
		createEReference(flowEClass, FLOW__SOURCE);
		createEReference(flowEClass, FLOW__TARGET);
		createEAttribute(flowEClass, FLOW__POSITION);
		createEAttribute(flowEClass, FLOW__DIRECTION);

		// WorkflowEntity is created after its subclasses; this is fine because supertypes are
		// linked only during initialization.
		workflowEntityEClass = createEClass(WORKFLOW_ENTITY);
		createEAttribute(workflowEntityEClass, WORKFLOW_ENTITY__NAME);
		createEAttribute(workflowEntityEClass, WORKFLOW_ENTITY__OPTIONAL);
		createEAttribute(workflowEntityEClass, WORKFLOW_ENTITY__DESCRIPTION);

		toolEClass = createEClass(TOOL);
		createEAttribute(toolEClass, TOOL__HEIGHT);
		createEReference(toolEClass, TOOL__TASK);
		createEAttribute(toolEClass, TOOL__POSITION);
		createEAttribute(toolEClass, TOOL__WIDTH);

		// Enums are created empty here, and their literals are added in initializePackageContents.
		workflowStateEEnum = createEEnum(WORKFLOW_STATE);
		flowDirectionEnumEEnum = createEEnum(FLOW_DIRECTION_ENUM);
	}

	/**
	 * Makes initialization run at most once, so supertypes and literals are not added twice.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Task, Flow and Tool gain WorkflowEntity's name, optional and description; Workflow does
		// not, and declares its own name attribute.
		getTask().getESuperTypes().add(this.getWorkflowEntity());
		getFlow().getESuperTypes().add(this.getWorkflowEntity());
		getTool().getESuperTypes().add(this.getWorkflowEntity());

		initEClass(workflowEClass, Workflow.class, "Workflow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWorkflow_Name(), ecorePackage.getEString(), "name", null, 1, 1, Workflow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite with opposite Task.workflow: the workflow contains its tasks, each task points
		// back to its one workflow, and the upper bound of -1 means any number.
		initEReference(getWorkflow_Tasks(), this.getTask(), this.getTask_Workflow(), "tasks", null, 0, -1, Workflow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWorkflow_Flows(), this.getFlow(), this.getFlow_Workflow(), "flows", null, 0, -1, Workflow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTask_State(), this.getWorkflowState(), "state", null, 1, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-composite side of the tasks containment; the bound of 1..1 makes a task require an
		// owning workflow.
		initEReference(getTask_Workflow(), this.getWorkflow(), this.getWorkflow_Tasks(), "workflow", null, 1, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Marked as the ID attribute of Task, with bounds 0..1 so it may be unset.
		initEAttribute(getTask_TASK_ID(), ecorePackage.getEString(), "TASK_ID", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Up to two floats, not unique, so equal coordinates such as 3.0 and 3.0 may both be kept.
		initEAttribute(getTask_Position(), ecorePackage.getEFloat(), "position", null, 0, 2, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_Width(), ecorePackage.getEFloat(), "width", null, 1, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_Height(), ecorePackage.getEFloat(), "height", null, 1, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTask_Tools(), this.getTool(), this.getTool_Task(), "tools", null, 0, -1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(flowEClass, Flow.class, "Flow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFlow_State(), this.getWorkflowState(), "state", null, 1, 1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFlow_Workflow(), this.getWorkflow(), this.getWorkflow_Flows(), "workflow", null, 1, 1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Source and target have no opposite and resolve proxies, so a flow can point at any Task
		// without the task knowing about it.
		initEReference(getFlow_Source(), this.getTask(), null, "source", null, 1, 1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFlow_Target(), this.getTask(), null, "target", null, 1, 1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike Task and Tool positions, a flow position list has no upper bound (-1) and may
		// hold any number of floats.
		initEAttribute(getFlow_Position(), ecorePackage.getEFloat(), "position", null, 0, -1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlow_Direction(), this.getFlowDirectionEnum(), "direction", null, 0, 1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Not abstract, so plain WorkflowEntity instances can also be created.
		initEClass(workflowEntityEClass, WorkflowEntity.class, "WorkflowEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWorkflowEntity_Name(), ecorePackage.getEString(), "name", null, 1, 1, WorkflowEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkflowEntity_Optional(), ecorePackage.getEBoolean(), "optional", null, 1, 1, WorkflowEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkflowEntity_Description(), ecorePackage.getEString(), "description", null, 1, 1, WorkflowEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(toolEClass, Tool.class, "Tool", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTool_Height(), ecorePackage.getEFloat(), "height", null, 1, 1, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Opposite of Task.tools, which contains the tools; each tool needs exactly one owning
		// task.
		initEReference(getTool_Task(), this.getTask(), this.getTask_Tools(), "task", null, 1, 1, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTool_Position(), ecorePackage.getEFloat(), "position", null, 0, 2, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTool_Width(), ecorePackage.getEFloat(), "width", null, 1, 1, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEEnum(workflowStateEEnum, WorkflowState.class, "WorkflowState");
		// Literals are added in this order, which gives the order of WorkflowState's literal list.
		addEEnumLiteral(workflowStateEEnum, WorkflowState.NONE);
		addEEnumLiteral(workflowStateEEnum, WorkflowState.CHECKED);
		addEEnumLiteral(workflowStateEEnum, WorkflowState.TO_VALIDATE);
		addEEnumLiteral(workflowStateEEnum, WorkflowState.WARNING);
		addEEnumLiteral(workflowStateEEnum, WorkflowState.ERROR);

		initEEnum(flowDirectionEnumEEnum, FlowDirectionEnum.class, "FlowDirectionEnum");
		// Added in this order: SOURCE_TO_TARGET first, then BIDIRECTIONAL, then TARGET_TO_SOURCE.
		addEEnumLiteral(flowDirectionEnumEEnum, FlowDirectionEnum.SOURCE_TO_TARGET);
		addEEnumLiteral(flowDirectionEnumEEnum, FlowDirectionEnum.BIDIRECTIONAL);
		addEEnumLiteral(flowDirectionEnumEEnum, FlowDirectionEnum.TARGET_TO_SOURCE);

		// Create resource
		createResource(eNS_URI);
	}

} // WorkflowPackageImpl
