/*
 * Holds a task's state, id, position list, size and contained tools on top of the shared entity
 * fields, and keeps its two containment links consistent with the other end. The workflow is the
 * task's container: setWorkflow, eInverseAdd and eBasicRemoveFromContainerFeature update the
 * workflow's tasks list and the container pointer together, while basicSetWorkflow changes only
 * the pointer. The tools list does the same for each tool's task. The reflective eGet, eSet,
 * eUnset and eIsSet route each feature id to these accessors and fall back to the entity fields.
 */
package workflow.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import workflow.Task;
import workflow.Tool;
import workflow.Workflow;
import workflow.WorkflowPackage;
import workflow.WorkflowState;

/**
 * Implementation of a task; a null state is stored as NONE.
 */
public class TaskImpl extends WorkflowEntityImpl implements Task {
	protected static final WorkflowState STATE_EDEFAULT = WorkflowState.NONE;

	/**
	 * Starts at NONE and is never null, because setState maps null to NONE.
	 */
	protected WorkflowState state = STATE_EDEFAULT;

	protected static final String TASK_ID_EDEFAULT = null;

	protected String taskID = TASK_ID_EDEFAULT;

	/**
	 * Created on the first getPosition() call and null until then, which toString prints as
	 * "null".
	 */
	protected EList<Float> position;

	protected static final float WIDTH_EDEFAULT = 0.0F;

	protected float width = WIDTH_EDEFAULT;

	protected static final float HEIGHT_EDEFAULT = 0.0F;

	protected float height = HEIGHT_EDEFAULT;

	/**
	 * Created on the first getTools() call.
	 */
	protected EList<Tool> tools;

	protected TaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkflowPackage.Literals.TASK;
	}

	@Override
	public WorkflowState getState() {
		return state;
	}

	@Override
	public void setState(WorkflowState newState) {
		WorkflowState oldState = state;
		// A null argument stores NONE, so after setState(null) getState() returns NONE and the
		// notification reports NONE as the new value.
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TASK__STATE, oldState, state));
	}

	@Override
	public Workflow getWorkflow() {
		// The container may hold this task through another feature; only containment through the
		// workflow's tasks list counts here.
		if (eContainerFeatureID() != WorkflowPackage.TASK__WORKFLOW)
			return null;
		return (Workflow) eContainer();
	}

	/**
	 * Sets only the container pointer; the caller has to keep the workflow's tasks list in step.
	 */
	public NotificationChain basicSetWorkflow(Workflow newWorkflow, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newWorkflow, WorkflowPackage.TASK__WORKFLOW, msgs);
		return msgs;
	}

	@Override
	public void setWorkflow(Workflow newWorkflow) {
		// Acts when the container changes, or when it is the same object holding the task through
		// another feature; setting the current workflow again only sends a notification with equal
		// old and new values.
		if (newWorkflow != eInternalContainer()
				|| (eContainerFeatureID() != WorkflowPackage.TASK__WORKFLOW && newWorkflow != null)) {
			// Rejects a workflow that this task itself contains, directly or deeper, because that
			// would make a containment cycle.
			if (EcoreUtil.isAncestor(this, newWorkflow))
				throw new IllegalArgumentException(new StringBuilder("Recursive containment not allowed for ") //$NON-NLS-1$
						.append(this).toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newWorkflow != null)
				msgs = ((InternalEObject) newWorkflow).eInverseAdd(this, WorkflowPackage.WORKFLOW__TASKS,
						Workflow.class, msgs);
			msgs = basicSetWorkflow(newWorkflow, msgs);
			// The notifications gathered along the way are sent together, once both ends agree.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TASK__WORKFLOW, newWorkflow,
					newWorkflow));
	}

	@Override
	public String getTASK_ID() {
		return taskID;
	}

	@Override
	public void setTASK_ID(String newTASK_ID) {
		String oldTASK_ID = taskID;
		taskID = newTASK_ID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TASK__TASK_ID, oldTASK_ID, taskID));
	}

	@Override
	public EList<Float> getPosition() {
		if (position == null) {
			// A plain list of Float values owned by this task; each change to it notifies as
			// TASK__POSITION.
			position = new EDataTypeEList<Float>(Float.class, this, WorkflowPackage.TASK__POSITION);
		}
		return position;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public void setWidth(float newWidth) {
		float oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TASK__WIDTH, oldWidth, width));
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public void setHeight(float newHeight) {
		float oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TASK__HEIGHT, oldHeight, height));
	}

	@Override
	public EList<Tool> getTools() {
		if (tools == null) {
			// A containment list with an inverse: adding a tool sets its task to this one and
			// removes it from any earlier task, and removing a tool clears its task.
			tools = new EObjectContainmentWithInverseEList<Tool>(Tool.class, this, WorkflowPackage.TASK__TOOLS,
					WorkflowPackage.TOOL__TASK);
		}
		return tools;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the workflow's tasks list or by a tool's setTask after the other end has been
		// updated, so only this side changes here.
		switch (featureID) {
		case WorkflowPackage.TASK__WORKFLOW:
			// A task moved to another workflow is first taken out of its current container.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetWorkflow((Workflow) otherEnd, msgs);
		case WorkflowPackage.TASK__TOOLS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getTools()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case WorkflowPackage.TASK__WORKFLOW:
			// The workflow has already removed this task from its list, so only the pointer is
			// cleared.
			return basicSetWorkflow(null, msgs);
		case WorkflowPackage.TASK__TOOLS:
			return ((InternalEList<?>) getTools()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Detaching from the workflow removes the task from the workflow's tasks list; other
		// container features go to the superclass.
		switch (eContainerFeatureID()) {
		case WorkflowPackage.TASK__WORKFLOW:
			return eInternalContainer().eInverseRemove(this, WorkflowPackage.WORKFLOW__TASKS, Workflow.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case WorkflowPackage.TASK__STATE:
			return getState();
		case WorkflowPackage.TASK__WORKFLOW:
			return getWorkflow();
		case WorkflowPackage.TASK__TASK_ID:
			return getTASK_ID();
		case WorkflowPackage.TASK__POSITION:
			return getPosition();
		case WorkflowPackage.TASK__WIDTH:
			return getWidth();
		case WorkflowPackage.TASK__HEIGHT:
			return getHeight();
		case WorkflowPackage.TASK__TOOLS:
			return getTools();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case WorkflowPackage.TASK__STATE:
			setState((WorkflowState) newValue);
			return;
		case WorkflowPackage.TASK__WORKFLOW:
			setWorkflow((Workflow) newValue);
			return;
		case WorkflowPackage.TASK__TASK_ID:
			setTASK_ID((String) newValue);
			return;
		case WorkflowPackage.TASK__POSITION:
			// Replaces the whole list by clearing it and adding the given collection, so eSet with
			// an empty list leaves no positions.
			getPosition().clear();
			getPosition().addAll((Collection<? extends Float>) newValue);
			return;
		case WorkflowPackage.TASK__WIDTH:
			setWidth((Float) newValue);
			return;
		case WorkflowPackage.TASK__HEIGHT:
			setHeight((Float) newValue);
			return;
		case WorkflowPackage.TASK__TOOLS:
			// Clearing makes each removed tool lose its task before the new tools are added and
			// take this task as their container.
			getTools().clear();
			getTools().addAll((Collection<? extends Tool>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case WorkflowPackage.TASK__STATE:
			setState(STATE_EDEFAULT);
			return;
		case WorkflowPackage.TASK__WORKFLOW:
			setWorkflow(null);
			return;
		case WorkflowPackage.TASK__TASK_ID:
			setTASK_ID(TASK_ID_EDEFAULT);
			return;
		case WorkflowPackage.TASK__POSITION:
			getPosition().clear();
			return;
		case WorkflowPackage.TASK__WIDTH:
			setWidth(WIDTH_EDEFAULT);
			return;
		case WorkflowPackage.TASK__HEIGHT:
			setHeight(HEIGHT_EDEFAULT);
			return;
		case WorkflowPackage.TASK__TOOLS:
			getTools().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case WorkflowPackage.TASK__STATE:
			// State counts as set only when it differs from NONE, so after setState(null) it reads
			// as unset.
			return state != STATE_EDEFAULT;
		case WorkflowPackage.TASK__WORKFLOW:
			return getWorkflow() != null;
		case WorkflowPackage.TASK__TASK_ID:
			return TASK_ID_EDEFAULT == null ? taskID != null : !TASK_ID_EDEFAULT.equals(taskID);
		case WorkflowPackage.TASK__POSITION:
			// A list that was never created and an empty one both read as unset.
			return position != null && !position.isEmpty();
		case WorkflowPackage.TASK__WIDTH:
			return width != WIDTH_EDEFAULT;
		case WorkflowPackage.TASK__HEIGHT:
			return height != HEIGHT_EDEFAULT;
		case WorkflowPackage.TASK__TOOLS:
			return tools != null && !tools.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// The entity text comes first: a new task named Build with id build prints its base text,
		// then " (name: Build, optional: false, description: null) (state: NONE, TASK_ID: build,
		// position: null, width: 0.0, height: 0.0)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (state: "); //$NON-NLS-1$
		result.append(state);
		result.append(", TASK_ID: "); //$NON-NLS-1$
		result.append(taskID);
		result.append(", position: "); //$NON-NLS-1$
		result.append(position);
		result.append(", width: "); //$NON-NLS-1$
		result.append(width);
		result.append(", height: "); //$NON-NLS-1$
		result.append(height);
		result.append(')');
		return result.toString();
	}
}
