/*
 * Stores the name, optional flag and description that tasks and tools inherit, and answers the
 * reflective calls for those three features. Subclasses handle their own feature ids in eGet,
 * eSet, eUnset and eIsSet and pass any other id here, and this class passes ids it does not know
 * to the EMF base class. Each setter sends one SET notification with the old and new values when
 * listeners need it.
 */
package workflow.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import workflow.WorkflowEntity;
import workflow.WorkflowPackage;

/**
 * Implementation of the name, optional flag and description shared by tasks, flows and tools.
 */
public class WorkflowEntityImpl extends MinimalEObjectImpl.Container implements WorkflowEntity {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final boolean OPTIONAL_EDEFAULT = false;

	protected boolean optional = OPTIONAL_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected WorkflowEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Subclasses return their own class here, so these fields are described by the matching
		// EClass.
		return WorkflowPackage.Literals.WORKFLOW_ENTITY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.WORKFLOW_ENTITY__NAME, oldName, name));
	}

	@Override
	public boolean isOptional() {
		return optional;
	}

	@Override
	public void setOptional(boolean newOptional) {
		boolean oldOptional = optional;
		optional = newOptional;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.WORKFLOW_ENTITY__OPTIONAL, oldOptional,
					optional));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WorkflowPackage.WORKFLOW_ENTITY__DESCRIPTION,
					oldDescription, description));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW_ENTITY__NAME:
			return getName();
		case WorkflowPackage.WORKFLOW_ENTITY__OPTIONAL:
			return isOptional();
		case WorkflowPackage.WORKFLOW_ENTITY__DESCRIPTION:
			return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW_ENTITY__NAME:
			setName((String) newValue);
			return;
		case WorkflowPackage.WORKFLOW_ENTITY__OPTIONAL:
			// The value arrives boxed and is unboxed into the primitive field.
			setOptional((Boolean) newValue);
			return;
		case WorkflowPackage.WORKFLOW_ENTITY__DESCRIPTION:
			setDescription((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW_ENTITY__NAME:
			// Unsetting restores the defaults: a null name, a false flag and a null description.
			setName(NAME_EDEFAULT);
			return;
		case WorkflowPackage.WORKFLOW_ENTITY__OPTIONAL:
			setOptional(OPTIONAL_EDEFAULT);
			return;
		case WorkflowPackage.WORKFLOW_ENTITY__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case WorkflowPackage.WORKFLOW_ENTITY__NAME:
			// With a null default, any non-null name counts as set: setName("release") makes it
			// set and setName(null) makes it unset again.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case WorkflowPackage.WORKFLOW_ENTITY__OPTIONAL:
			// Only true counts as set, since false is the default.
			return optional != OPTIONAL_EDEFAULT;
		case WorkflowPackage.WORKFLOW_ENTITY__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its base text, since its fields have not been loaded.
		if (eIsProxy())
			return super.toString();

		// The result is the base text followed by, e.g., " (name: Build, optional: false,
		// description: null)"; subclasses append their own fields after it.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", optional: "); //$NON-NLS-1$
		result.append(optional);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(')');
		return result.toString();
	}
}
