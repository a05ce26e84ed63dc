/*
 * Builds a workflow in memory through the factory, writes it to XMI and reads it back with a
 * second resource set, so the printout shows only what came back from the file. Each resourceSet()
 * call returns a new set with its own XMI registration, so the load does not reuse the objects
 * created before the save.
 */
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import workflow.Flow;
import workflow.FlowDirectionEnum;
import workflow.Task;
import workflow.Tool;
import workflow.Workflow;
import workflow.WorkflowFactory;
import workflow.WorkflowState;

/**
 * Builds a small workflow, saves it to the XMI file named by the first argument, loads that file
 * back in a new resource set and prints what it loaded.
 */
public class WorkflowExample {
	public static void main(String[] args) throws Exception {
		WorkflowFactory factory = WorkflowFactory.eINSTANCE;
		Workflow workflow = factory.createWorkflow();
		workflow.setName("release");
		Task build = factory.createTask();
		build.setTASK_ID("build");
		build.setName("Build");
		Tool compiler = factory.createTool();
		compiler.setName("compiler");
		// Adding the tool to the tools list also makes build its container, so getTask() on the
		// compiler returns build.
		build.getTools().add(compiler);
		Task test = factory.createTask();
		test.setTASK_ID("test");
		test.setName("Test");
		test.setState(WorkflowState.TO_VALIDATE);
		// Each add sets that task's workflow, which puts the flow's source and target inside the
		// resource that is saved below.
		workflow.getTasks().add(build);
		workflow.getTasks().add(test);
		Flow flow = factory.createFlow();
		flow.setName("then");
		flow.setSource(build);
		flow.setTarget(test);
		flow.setDirection(FlowDirectionEnum.BIDIRECTIONAL);
		workflow.getFlows().add(flow);

		// args[0] has to be given, and the XMI factory registered below is chosen only for file
		// names ending in .xmi.
		URI uri = URI.createFileURI(args[0]);
		Resource resource = resourceSet().createResource(uri);
		resource.getContents().add(workflow);
		// Null options mean the resource's default save options.
		resource.save(null);

		// Loads from disk into a fresh set; the workflow is the only root added before saving, so
		// it sits at index 0.
		Workflow loaded = (Workflow) resourceSet().getResource(uri, true).getContents().get(0);
		System.out.println("Workflow " + loaded.getName() + " loaded from " + uri.toFileString());
		for (Task task : loaded.getTasks()) {
			System.out.println("  task " + task.getTASK_ID() + " (" + task.getName() + "), state " + task.getState());
			for (Tool tool : task.getTools())
				System.out.println("    tool " + tool.getName());
		}
		// Source and target come back as the loaded tasks, so this prints e.g. "build -> test,
		// bidirectional", using the enum's literal.
		for (Flow loadedFlow : loaded.getFlows())
			System.out.println("  flow " + loadedFlow.getName() + ": " + loadedFlow.getSource().getTASK_ID() + " -> "
					+ loadedFlow.getTarget().getTASK_ID() + ", " + loadedFlow.getDirection());
	}

	/**
	 * Registers the XMI factory on this set's own registry only, keyed by the "xmi" extension.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return resourceSet;
	}
}
