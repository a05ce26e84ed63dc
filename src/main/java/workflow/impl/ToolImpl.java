/*
 * Holds a tool's size and position list on top of the shared entity fields, with the task that
 * contains it as its only link. setTask moves the tool between tasks and keeps the task's tools
 * list and the tool's container pointer in step. eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature are the halves that the task's list calls, so each side changes
 * once. The reflective methods map feature ids to these accessors and pass unknown ids to the
 * entity class.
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

import workflow.Task;
import workflow.Tool;
import workflow.WorkflowPackage;

/**
 * Implementation of a tool; its task is its container.
 */
public class ToolImpl extends WorkflowEntityImpl implements Tool {
	protected static final float HEIGHT_EDEFAULT = 0.0F;

	protected float height = HEIGHT_EDEFAULT;

	protected EList<Float> position;

	protected static final float WIDTH_EDEFAULT = 0.0F;

	protected float width = WIDTH_EDEFAULT;

	protected ToolImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkflowPackage.Literals.TOOL;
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
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TOOL__HEIGHT, oldHeight, height));
	}

	@Override
	public Task getTask() {
		// Returns null when the tool is held through some other feature, not only when it has no
		// container.
		if (eContainerFeatureID() != WorkflowPackage.TOOL__TASK)
			return null;
		return (Task) eContainer();
	}

	/**
	 * Sets only the container pointer; the caller has to keep the task's tools list in step.
	 */
	public NotificationChain basicSetTask(Task newTask, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newTask, WorkflowPackage.TOOL__TASK, msgs);
		return msgs;
	}

	@Override
	public void setTask(Task newTask) {
		// A call with the current task skips the move and only sends a notification with equal old
		// and new values.
		if (newTask != eInternalContainer()
				|| (eContainerFeatureID() != WorkflowPackage.TOOL__TASK && newTask != null)) {
			// Refuses a task that lies inside this tool's own containment tree.
			if (EcoreUtil.isAncestor(this, newTask))
				throw new IllegalArgumentException(new StringBuilder("Recursive containment not allowed for ") //$NON-NLS-1$
						.append(this).toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTask != null)
				msgs = ((InternalEObject) newTask).eInverseAdd(this, WorkflowPackage.TASK__TOOLS, Task.class, msgs);
			// The pointer is set last, after both lists are updated, and all the notifications go
			// out together.
			msgs = basicSetTask(newTask, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TOOL__TASK, newTask, newTask));
	}

	@Override
	public EList<Float> getPosition() {
		if (position == null) {
			// Holds Float values only; each change notifies as TOOL__POSITION.
			position = new EDataTypeEList<Float>(Float.class, this, WorkflowPackage.TOOL__POSITION);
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
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.TOOL__WIDTH, oldWidth, width));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case WorkflowPackage.TOOL__TASK:
			// The task's tools list has already added this tool; leaving any earlier container
			// first keeps the tool in one list at a time.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetTask((Task) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case WorkflowPackage.TOOL__TASK:
			// Called after the task's list has removed this tool, so only the container pointer is
			// cleared.
			return basicSetTask(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case WorkflowPackage.TOOL__TASK:
			// For the task link, detaching goes through the task's tools list so that the tool
			// leaves it.
			return eInternalContainer().eInverseRemove(this, WorkflowPackage.TASK__TOOLS, Task.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case WorkflowPackage.TOOL__HEIGHT:
			return getHeight();
		case WorkflowPackage.TOOL__TASK:
			return getTask();
		case WorkflowPackage.TOOL__POSITION:
			return getPosition();
		case WorkflowPackage.TOOL__WIDTH:
			return getWidth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case WorkflowPackage.TOOL__HEIGHT:
			setHeight((Float) newValue);
			return;
		case WorkflowPackage.TOOL__TASK:
			setTask((Task) newValue);
			return;
		case WorkflowPackage.TOOL__POSITION:
			// Replaces the whole list: the old positions are dropped before the new collection is
			// added.
			getPosition().clear();
			getPosition().addAll((Collection<? extends Float>) newValue);
			return;
		case WorkflowPackage.TOOL__WIDTH:
			setWidth((Float) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case WorkflowPackage.TOOL__HEIGHT:
			setHeight(HEIGHT_EDEFAULT);
			return;
		case WorkflowPackage.TOOL__TASK:
			// Unsetting the task also takes the tool out of that task's tools list.
			setTask(null);
			return;
		case WorkflowPackage.TOOL__POSITION:
			getPosition().clear();
			return;
		case WorkflowPackage.TOOL__WIDTH:
			setWidth(WIDTH_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case WorkflowPackage.TOOL__HEIGHT:
			// A zero height or width reads as unset because 0.0 is the default, so setHeight(0.0F)
			// on a tool that had a height makes it unset again.
			return height != HEIGHT_EDEFAULT;
		case WorkflowPackage.TOOL__TASK:
			return getTask() != null;
		case WorkflowPackage.TOOL__POSITION:
			return position != null && !position.isEmpty();
		case WorkflowPackage.TOOL__WIDTH:
			return width != WIDTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Appends the tool fields after the entity text, e.g. " (height: 0.0, position: null,
		// width: 0.0)" for a new tool whose position list was never read.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (height: "); //$NON-NLS-1$
		result.append(height);
		result.append(", position: "); //$NON-NLS-1$
		result.append(position);
		result.append(", width: "); //$NON-NLS-1$
		result.append(width);
		result.append(')');
		return result.toString();
	}
}
