/*
 * Saves workflow models to XMI files in a temporary directory and reads them back through a new
 * resource set, so nothing loaded is shared with the objects that were saved. The round trips
 * check attributes, containment order, container and cross references, a reference to another file
 * that is first loaded as a proxy, and the refusal of an unknown enum literal.
 */
package workflow;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorkflowXmiTest {
	private static final WorkflowFactory FACTORY = WorkflowFactory.eINSTANCE;

	/**
	 * JUnit gives each test its own empty directory, so files never collide between tests.
	 */
	@TempDir
	Path dir;

	private static ResourceSet resourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Maps the "xmi" extension to the XMI factory, so this resource set can create and load
		// resources for the test files.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String name) {
		return URI.createFileURI(dir.resolve(name).toString());
	}

	private static Task task(Workflow workflow, String id) {
		Task task = FACTORY.createTask();
		task.setTASK_ID(id);
		workflow.getTasks().add(task);
		return task;
	}

	/**
	 * Uses a state and direction other than the defaults, so a round trip that lost them would
	 * fail.
	 */
	private static Flow flow(Workflow workflow, Task source, Task target) {
		Flow flow = FACTORY.createFlow();
		flow.setSource(source);
		flow.setTarget(target);
		flow.setState(WorkflowState.TO_VALIDATE);
		flow.setDirection(FlowDirectionEnum.BIDIRECTIONAL);
		flow.getPosition().addAll(List.of(1f, 2f));
		workflow.getFlows().add(flow);
		return flow;
	}

	private void save(String name, EObject root) throws Exception {
		Resource resource = resourceSet().createResource(uri(name));
		resource.getContents().add(root);
		// Null options means the default XMI save settings.
		resource.save(null);
	}

	private Workflow load(String name) {
		// Loads on demand and takes the first root object as the workflow.
		return (Workflow) resourceSet().getResource(uri(name), true).getContents().get(0);
	}

	@Test
	void workflowSurvivesSaveAndLoad() throws Exception {
		Workflow workflow = FACTORY.createWorkflow();
		workflow.setName("release");
		Task build = task(workflow, "build");
		build.setState(WorkflowState.ERROR);
		build.setWidth(3f);
		build.getPosition().addAll(List.of(5f, 5f));
		Tool tool = FACTORY.createTool();
		tool.setName("compiler");
		tool.setHeight(2f);
		build.getTools().add(tool);
		flow(workflow, build, task(workflow, "test"));
		save("release.xmi", workflow);

		Workflow loaded = load("release.xmi");
		assertEquals("release", loaded.getName());
		// Containment lists keep their order on load, so index 0 is the first task added.
		Task loadedBuild = loaded.getTasks().get(0);
		assertEquals(List.of("build", "test"), loaded.getTasks().stream().map(Task::getTASK_ID).toList());
		assertEquals(WorkflowState.ERROR, loadedBuild.getState());
		assertEquals(3f, loadedBuild.getWidth());
		assertEquals(List.of(5f, 5f), loadedBuild.getPosition());
		Tool loadedTool = loadedBuild.getTools().get(0);
		assertEquals("compiler", loadedTool.getName());
		assertEquals(2f, loadedTool.getHeight());
		// The container reference is rebuilt from the containment on load.
		assertSame(loadedBuild, loadedTool.getTask());
		Flow loadedFlow = loaded.getFlows().get(0);
		assertEquals(WorkflowState.TO_VALIDATE, loadedFlow.getState());
		assertEquals(FlowDirectionEnum.BIDIRECTIONAL, loadedFlow.getDirection());
		assertEquals(List.of(1f, 2f), loadedFlow.getPosition());
		assertSame(loadedBuild, loadedFlow.getSource());
		assertSame(loaded.getTasks().get(1), loadedFlow.getTarget());
	}

	@Test
	void targetInAnotherFileIsResolvedFromItsProxy() throws Exception {
		Workflow first = FACTORY.createWorkflow(), second = FACTORY.createWorkflow();
		// The second workflow sits in its own resource, so the flow's target is saved as a
		// reference into other.xmi rather than inside first.xmi.
		Resource other = resourceSet().createResource(uri("other.xmi"));
		other.getContents().add(second);
		flow(first, task(first, "build"), task(second, "deploy"));
		save("first.xmi", first);
		// Both files must exist before loading, because the target is resolved from other.xmi.
		other.save(null);

		Flow flow = load("first.xmi").getFlows().get(0);
		// Reading without resolving shows the target is still an unloaded proxy right after the
		// load.
		assertTrue(((EObject) flow.eGet(WorkflowPackage.Literals.FLOW__TARGET, false)).eIsProxy());
		// The typed getter resolves the proxy by loading other.xmi into the same resource set.
		Task target = flow.getTarget();
		assertFalse(target.eIsProxy());
		assertEquals("deploy", target.getTASK_ID());
		assertEquals(uri("other.xmi"), target.eResource().getURI());
	}

	@Test
	void unknownDirectionLiteralIsRefused() throws Exception {
		Workflow workflow = FACTORY.createWorkflow();
		flow(workflow, task(workflow, "a"), task(workflow, "b"));
		save("bad.xmi", workflow);
		Path file = dir.resolve("bad.xmi");
		// Replaces the saved direction literal with a literal that the enum does not have.
		Files.writeString(file, Files.readString(file).replace("\"bidirectional\"", "\"sideways\""));

		// Loading then fails rather than dropping the value, and the factory refuses the same text
		// directly.
		assertThrows(RuntimeException.class, () -> load("bad.xmi"));
		assertThrows(IllegalArgumentException.class,
				() -> FACTORY.createFromString(WorkflowPackage.Literals.FLOW_DIRECTION_ENUM, "sideways"));
	}
}
