/*
 * Holds the root workflow's name and the tasks and flows it contains. Both lists are containment
 * lists with an inverse, so adding a task or flow sets its workflow and removing one clears it.
 * eInverseAdd and eInverseRemove are the entry points that the tasks' and flows' own setters use
 * to change a list without starting the list's inverse update again. Reflective eGet, eSet, eUnset
 * and eIsSet cover the three features and pass other ids to the EMF base class.
 */
package workflow.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

import workflow.Flow;
import workflow.Task;
import workflow.Workflow;
import workflow.WorkflowPackage;

/**
 * Implementation of the root object; its tasks and flows lists keep each element's workflow in
 * step.
 */
public class WorkflowImpl extends MinimalEObjectImpl.Container implements Workflow {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList<Task> tasks;

	protected EList<Flow> flows;

	protected WorkflowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkflowPackage.Literals.WORKFLOW;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.WORKFLOW__NAME, oldName, name));
	}

	@Override
	public EList<Task> getTasks() {
		if (tasks == null) {
			// The inverse id makes each added task's workflow this one, and a task moved here is
			// first taken out of its earlier container.
			tasks = new EObjectContainmentWithInverseEList<Task>(Task.class, this, WorkflowPackage.WORKFLOW__TASKS,
					WorkflowPackage.TASK__WORKFLOW);
		}
		return tasks;
	}

	@Override
	public EList<Flow> getFlows() {
		if (flows == null) {
			// Flows work the same way, with FLOW__WORKFLOW as the inverse id on each flow.
			flows = new EObjectContainmentWithInverseEList<Flow>(Flow.class, this, WorkflowPackage.WORKFLOW__FLOWS,
					WorkflowPackage.FLOW__WORKFLOW);
		}
		return flows;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW__TASKS:
			// basicAdd changes only this list; in setWorkflow the task sets its own container
			// pointer right after this call.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getTasks()).basicAdd(otherEnd, msgs);
		case WorkflowPackage.WORKFLOW__FLOWS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getFlows()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW__TASKS:
			// basicRemove drops the element without calling back into it, since the element
			// started the removal.
			return ((InternalEList<?>) getTasks()).basicRemove(otherEnd, msgs);
		case WorkflowPackage.WORKFLOW__FLOWS:
			return ((InternalEList<?>) getFlows()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW__NAME:
			return getName();
		case WorkflowPackage.WORKFLOW__TASKS:
			return getTasks();
		case WorkflowPackage.WORKFLOW__FLOWS:
			return getFlows();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW__NAME:
			setName((String) newValue);
			return;
		case WorkflowPackage.WORKFLOW__TASKS:
			// Clearing first detaches every current task and sets its workflow to null; the given
			// tasks are then added and attached.
			getTasks().clear();
			getTasks().addAll((Collection<? extends Task>) newValue);
			return;
		case WorkflowPackage.WORKFLOW__FLOWS:
			getFlows().clear();
			getFlows().addAll((Collection<? extends Flow>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW__NAME:
			setName(NAME_EDEFAULT);
			return;
		case WorkflowPackage.WORKFLOW__TASKS:
			// Clearing removes all tasks along with each one's link back to this workflow.
			getTasks().clear();
			return;
		case WorkflowPackage.WORKFLOW__FLOWS:
			getFlows().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case WorkflowPackage.WORKFLOW__TASKS:
			// An empty list and one that was never created both read as unset, so the reflective
			// view cannot tell them apart.
			return tasks != null && !tasks.isEmpty();
		case WorkflowPackage.WORKFLOW__FLOWS:
			return flows != null && !flows.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Prints only the name after the base text, e.g. " (name: release)"; tasks and flows are
		// not listed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(')');
		return result.toString();
	}
}
