/*
 * Implements a flow as an EMF object that stores a state, a direction, source and target task
 * references, and a lazily created position list. Its container is a Workflow, held through the
 * FLOW__WORKFLOW feature and kept in step with the workflow's flows list by setWorkflow,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature. Each setter sends a change
 * notification only when eNotificationRequired() is true. The reflective eGet, eSet, eUnset and
 * eIsSet methods dispatch on the feature IDs in WorkflowPackage and pass inherited features to
 * WorkflowEntityImpl.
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
import org.eclipse.emf.ecore.util.EcoreUtil;

import workflow.Flow;
import workflow.FlowDirectionEnum;
import workflow.Task;
import workflow.Workflow;
import workflow.WorkflowPackage;
import workflow.WorkflowState;

public class FlowImpl extends WorkflowEntityImpl implements Flow {
	/**
	 * setState and eUnset fall back to this default, and eIsSet treats it as unset.
	 */
	protected static final WorkflowState STATE_EDEFAULT = WorkflowState.NONE;

	protected WorkflowState state = STATE_EDEFAULT;

	/**
	 * These are plain references, not containment; they may hold unresolved proxies until
	 * getSource or getTarget resolves them.
	 */
	protected Task source;

	protected Task target;

	/**
	 * Stays null until getPosition is first called; eIsSet and toString read the field directly
	 * and so handle null.
	 */
	protected EList<Float> position;

	protected static final FlowDirectionEnum DIRECTION_EDEFAULT = FlowDirectionEnum.SOURCE_TO_TARGET;

	protected FlowDirectionEnum direction = DIRECTION_EDEFAULT;

	/**
	 * Protected, so code outside workflow.impl and subclasses cannot construct a flow directly;
	 * WorkflowFactory declares createFlow for this.
	 */
	protected FlowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkflowPackage.Literals.FLOW;
	}

	@Override
	public WorkflowState getState() {
		return state;
	}

	@Override
	public void setState(WorkflowState newState) {
		WorkflowState oldState = state;
		// Null is mapped to NONE, so state is never null; for example, setState(null) after
		// WARNING notifies with WARNING as the old value and NONE as the new one.
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.FLOW__STATE, oldState, state));
	}

	@Override
	public Workflow getWorkflow() {
		// The container may hold this object through some other feature, in which case the flow
		// reports no workflow.
		if (eContainerFeatureID() != WorkflowPackage.FLOW__WORKFLOW)
			return null;
		return (Workflow) eContainer();
	}

	/**
	 * Only updates this object's container pointer and queues the notification; the workflow's
	 * flows list is handled by the callers.
	 */
	public NotificationChain basicSetWorkflow(Workflow newWorkflow, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newWorkflow, WorkflowPackage.FLOW__WORKFLOW, msgs);
		return msgs;
	}

	@Override
	public void setWorkflow(Workflow newWorkflow) {
		// Real work is needed when the workflow differs from the current container, or when it is
		// the same object but holds this flow through another feature; otherwise only a touch
		// notification is sent, with old and new values equal.
		if (newWorkflow != eInternalContainer()
				|| (eContainerFeatureID() != WorkflowPackage.FLOW__WORKFLOW && newWorkflow != null)) {
			// Rejects a workflow that this flow itself contains, directly or indirectly, to
			// prevent a containment cycle.
			if (EcoreUtil.isAncestor(this, newWorkflow))
				throw new IllegalArgumentException(new StringBuilder("Recursive containment not allowed for ") //$NON-NLS-1$
						.append(this).toString());
			NotificationChain msgs = null;
			// Detaching from the old container first removes this flow from that workflow's flows
			// list through eBasicRemoveFromContainerFeature.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Asks the new workflow to take this flow on its WORKFLOW__FLOWS side.
			if (newWorkflow != null)
				msgs = ((InternalEObject) newWorkflow).eInverseAdd(this, WorkflowPackage.WORKFLOW__FLOWS,
						Workflow.class, msgs);
			// The container pointer is set last, and all queued notifications are sent together so
			// listeners see the finished state.
			msgs = basicSetWorkflow(newWorkflow, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.FLOW__WORKFLOW, newWorkflow,
					newWorkflow));
	}

	@Override
	public Task getSource() {
		// A proxy source is replaced in the field by its resolved object; the RESOLVE notification
		// is sent only when resolution returned a different object.
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (Task) eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, WorkflowPackage.FLOW__SOURCE, oldSource,
							source));
			}
		}
		return source;
	}

	/**
	 * Returns the field without resolving; eGet uses it when resolve is false.
	 */
	public Task basicGetSource() {
		return source;
	}

	@Override
	public void setSource(Task newSource) {
		Task oldSource = source;
		// Only this flow's field changes, and null is stored as given; nothing on the task side is
		// updated.
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.FLOW__SOURCE, oldSource, source));
	}

	@Override
	public Task getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject) target;
			target = (Task) eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, WorkflowPackage.FLOW__TARGET, oldTarget,
							target));
			}
		}
		return target;
	}

	public Task basicGetTarget() {
		return target;
	}

	@Override
	public void setTarget(Task newTarget) {
		Task oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.FLOW__TARGET, oldTarget, target));
	}

	@Override
	public EList<Float> getPosition() {
		if (position == null) {
			// The list carries this object and FLOW__POSITION, so adding or removing entries
			// notifies as changes to that feature.
			position = new EDataTypeEList<Float>(Float.class, this, WorkflowPackage.FLOW__POSITION);
		}
		return position;
	}

	@Override
	public FlowDirectionEnum getDirection() {
		return direction;
	}

	@Override
	public void setDirection(FlowDirectionEnum newDirection) {
		FlowDirectionEnum oldDirection = direction;
		// Same null-to-default rule as setState: null becomes SOURCE_TO_TARGET.
		direction = newDirection == null ? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.FLOW__DIRECTION, oldDirection,
					direction));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a workflow adds this flow from its side: the flow leaves any previous
		// container, then records the new one.
		switch (featureID) {
		case WorkflowPackage.FLOW__WORKFLOW:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetWorkflow((Workflow) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case WorkflowPackage.FLOW__WORKFLOW:
			// Called when the workflow drops this flow from its side; this only clears the
			// container pointer.
			return basicSetWorkflow(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When the flow is contained through FLOW__WORKFLOW, asks that workflow to remove it from
		// its flows list.
		switch (eContainerFeatureID()) {
		case WorkflowPackage.FLOW__WORKFLOW:
			return eInternalContainer().eInverseRemove(this, WorkflowPackage.WORKFLOW__FLOWS,
					Workflow.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case WorkflowPackage.FLOW__STATE:
			return getState();
		case WorkflowPackage.FLOW__WORKFLOW:
			return getWorkflow();
		case WorkflowPackage.FLOW__SOURCE:
			// The resolve flag decides whether a proxy reference is resolved or returned as it is.
			if (resolve)
				return getSource();
			return basicGetSource();
		case WorkflowPackage.FLOW__TARGET:
			if (resolve)
				return getTarget();
			return basicGetTarget();
		case WorkflowPackage.FLOW__POSITION:
			return getPosition();
		case WorkflowPackage.FLOW__DIRECTION:
			return getDirection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case WorkflowPackage.FLOW__STATE:
			setState((WorkflowState) newValue);
			return;
		case WorkflowPackage.FLOW__WORKFLOW:
			setWorkflow((Workflow) newValue);
			return;
		case WorkflowPackage.FLOW__SOURCE:
			setSource((Task) newValue);
			return;
		case WorkflowPackage.FLOW__TARGET:
			setTarget((Task) newValue);
			return;
		case WorkflowPackage.FLOW__POSITION:
			// Replaces the whole list: the old entries are cleared, then the new ones are added;
			// newValue must be a collection of Float.
			getPosition().clear();
			getPosition().addAll((Collection<? extends Float>) newValue);
			return;
		case WorkflowPackage.FLOW__DIRECTION:
			setDirection((FlowDirectionEnum) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Sets state and direction back to their defaults and clears position rather than setting
		// it to null.
		switch (featureID) {
		case WorkflowPackage.FLOW__STATE:
			setState(STATE_EDEFAULT);
			return;
		case WorkflowPackage.FLOW__WORKFLOW:
			setWorkflow(null);
			return;
		case WorkflowPackage.FLOW__SOURCE:
			setSource(null);
			return;
		case WorkflowPackage.FLOW__TARGET:
			setTarget(null);
			return;
		case WorkflowPackage.FLOW__POSITION:
			getPosition().clear();
			return;
		case WorkflowPackage.FLOW__DIRECTION:
			setDirection(DIRECTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case WorkflowPackage.FLOW__STATE:
			// An explicitly set default counts as unset, so setState(NONE) leaves this false.
			return state != STATE_EDEFAULT;
		case WorkflowPackage.FLOW__WORKFLOW:
			// Goes through getWorkflow, so a container held through another feature reads as
			// unset.
			return getWorkflow() != null;
		case WorkflowPackage.FLOW__SOURCE:
			return source != null;
		case WorkflowPackage.FLOW__TARGET:
			return target != null;
		case WorkflowPackage.FLOW__POSITION:
			// A list that was created but is empty counts as unset.
			return position != null && !position.isEmpty();
		case WorkflowPackage.FLOW__DIRECTION:
			return direction != DIRECTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base representation, without its attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (state: "); //$NON-NLS-1$
		result.append(state);
		result.append(", position: "); //$NON-NLS-1$
		// Appends the field directly, so a position list never accessed prints as null; source and
		// target are not included.
		result.append(position);
		result.append(", direction: "); //$NON-NLS-1$
		result.append(direction);
		result.append(')');
		return result.toString();
	}
}
