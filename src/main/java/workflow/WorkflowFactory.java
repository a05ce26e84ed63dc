/*
 * Creates instances of each model type; eINSTANCE comes from WorkflowFactoryImpl.init() when this
 * interface is first initialized.
 */
package workflow;

import org.eclipse.emf.ecore.EFactory;

import workflow.impl.WorkflowFactoryImpl;

public interface WorkflowFactory extends EFactory {
	WorkflowFactory eINSTANCE = WorkflowFactoryImpl.init();

	Workflow createWorkflow();

	Task createTask();

	Flow createFlow();

	WorkflowEntity createWorkflowEntity();

	Tool createTool();

	WorkflowPackage getWorkflowPackage();

}
