/*
 * Checks the generated workflow metamodel and its Java code against each other: the registry
 * entry, the ID constants, the factory, opposite references, defaults on null, enum lookup and
 * reflective access. Most tests walk every classifier of the package, so a class or feature added
 * to the model is checked without changing the tests. Instances come from the shared factory or
 * from EcoreUtil.create. The tests share no model state.
 */
package workflow;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.Diagnostician;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

class WorkflowModelTest {
	private static final WorkflowFactory FACTORY = WorkflowFactory.eINSTANCE;

	/**
	 * Turns a camel-case name into constant style by putting an underscore between a lowercase
	 * letter and the uppercase letter after it, so "WorkflowEntity" becomes "WORKFLOW_ENTITY",
	 * while "TASK_ID", with no such pair, stays as it is.
	 */
	private static String constant(String name) {
		return name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
	}

	@Test
	void metamodelIsRegisteredAndItsIdsMatchTheConstants() throws Exception {
		assertSame(WorkflowPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(WorkflowPackage.eNS_URI));
		// The metamodel itself must pass Ecore validation with no warning or error.
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(WorkflowPackage.eINSTANCE).getSeverity());
		// Every field of the Literals holder must be initialised, read as a static field.
		for (var field : WorkflowPackage.Literals.class.getFields())
			assertNotNull(field.get(null), field.getName());
		for (EClassifier classifier : WorkflowPackage.eINSTANCE.getEClassifiers()) {
			String prefix = constant(classifier.getName());
			// The classifier constant, e.g. WORKFLOW_ENTITY, must equal the ID the package gives
			// that classifier.
			assertEquals(WorkflowPackage.class.getField(prefix).getInt(null), classifier.getClassifierID());
			if (!(classifier instanceof EClass eClass))
				continue;
			// Enums have no feature constants, so only classes reach this point.
			assertEquals(WorkflowPackage.class.getField(prefix + "_FEATURE_COUNT").getInt(null),
					eClass.getFeatureCount());
			// Inherited features are included, so each class needs a prefixed constant for them
			// too, e.g. TASK__TASK_ID, and the same feature may have a different ID in each class.
			for (EStructuralFeature feature : eClass.getEAllStructuralFeatures())
				assertEquals(WorkflowPackage.class.getField(prefix + "__" + constant(feature.getName())).getInt(null),
						eClass.getFeatureID(feature), prefix + "__" + feature.getName());
		}
	}

	@Test
	void factoryCreatesEveryClassAlsoReflectively() {
		assertInstanceOf(Workflow.class, FACTORY.createWorkflow());
		assertInstanceOf(Task.class, FACTORY.createTask());
		assertInstanceOf(Flow.class, FACTORY.createFlow());
		assertInstanceOf(Tool.class, FACTORY.createTool());
		// This compares the EClass rather than the Java type.
		assertEquals(WorkflowPackage.Literals.WORKFLOW_ENTITY, FACTORY.createWorkflowEntity().eClass());
		// Reflective creation must give an object whose EClass is the one asked for, for every
		// class in the package.
		for (EClassifier classifier : WorkflowPackage.eINSTANCE.getEClassifiers())
			if (classifier instanceof EClass eClass)
				assertSame(eClass, EcoreUtil.create(eClass).eClass());
		assertInstanceOf(Task.class, EcoreUtil.create(WorkflowPackage.Literals.TASK));
		assertSame(WorkflowPackage.eINSTANCE, FACTORY.getWorkflowPackage());
		// EAnnotation has classifier id 1 in its own package, the same as Task here.
		assertThrows(IllegalArgumentException.class, () -> FACTORY.create(EcorePackage.Literals.EANNOTATION));
	}

	@Test
	void tasksAndFlowsMoveBetweenWorkflows() {
		Workflow first = FACTORY.createWorkflow(), second = FACTORY.createWorkflow();
		Task task = FACTORY.createTask();
		Flow flow = FACTORY.createFlow();
		first.getTasks().add(task);
		first.getFlows().add(flow);
		assertSame(first, task.getWorkflow());
		assertSame(first, flow.getWorkflow());
		// Setting the container side moves the object, so it disappears from the first workflow's
		// lists without an explicit remove.
		task.setWorkflow(second);
		flow.setWorkflow(second);
		assertTrue(first.getTasks().isEmpty() && first.getFlows().isEmpty());
		assertEquals(List.of(task), second.getTasks());
		assertEquals(List.of(flow), second.getFlows());
		// Removing from the containment list clears the container reference.
		second.getTasks().remove(task);
		assertNull(task.getWorkflow());
	}

	@Test
	void toolsMoveBetweenTasks() {
		Task first = FACTORY.createTask(), second = FACTORY.createTask();
		Tool tool = FACTORY.createTool();
		first.getTools().add(tool);
		assertSame(first, tool.getTask());
		tool.setTask(second);
		assertTrue(first.getTools().isEmpty());
		assertEquals(List.of(tool), second.getTools());
		// Null detaches the tool and empties the old task's list.
		tool.setTask(null);
		assertTrue(second.getTools().isEmpty());
	}

	@Test
	void flowsConnectTasksAndNullGivesTheDefaults() {
		Task source = FACTORY.createTask(), target = FACTORY.createTask();
		Flow flow = FACTORY.createFlow();
		flow.setSource(source);
		flow.setTarget(target);
		assertSame(source, flow.getSource());
		assertSame(target, flow.getTarget());
		// An unset direction reads as SOURCE_TO_TARGET.
		assertEquals(FlowDirectionEnum.SOURCE_TO_TARGET, flow.getDirection());
		flow.setDirection(FlowDirectionEnum.BIDIRECTIONAL);
		// Null is not stored, because the setter falls back to the default, as the next assertion
		// shows.
		flow.setDirection(null);
		assertEquals(FlowDirectionEnum.SOURCE_TO_TARGET, flow.getDirection());
		for (Task task : List.of(source, target)) {
			assertEquals(WorkflowState.NONE, task.getState());
			task.setState(WorkflowState.ERROR);
			task.setState(null);
			assertEquals(WorkflowState.NONE, task.getState());
		}
		flow.setState(WorkflowState.WARNING);
		assertEquals(WorkflowState.WARNING, flow.getState());
		flow.setState(null);
		assertEquals(WorkflowState.NONE, flow.getState());
		source.setTASK_ID("t1");
		source.setName("start");
		source.setOptional(true);
		source.setDescription("first step");
		source.setWidth(3f);
		source.setHeight(4f);
		// Position is a list of floats that keeps duplicates in their order.
		source.getPosition().addAll(List.of(5f, 5f));
		flow.getPosition().addAll(List.of(1f, 2f, 3f));
		// Floats print with a decimal point, so 3f shows as "3.0" and the lists show as "[5.0,
		// 5.0]".
		assertEquals("t1 start true first step 3.0 4.0 [5.0, 5.0] [1.0, 2.0, 3.0]",
				String.join(" ", source.getTASK_ID(), source.getName(), "" + source.isOptional(), source.getDescription(),
						"" + source.getWidth(), "" + source.getHeight(), "" + source.getPosition(), "" + flow.getPosition()));
	}

	@Test
	void enumsAreFoundByLiteralNameAndValue() {
		for (WorkflowState state : WorkflowState.VALUES) {
			assertSame(state, WorkflowState.get(state.getLiteral()));
			assertSame(state, WorkflowState.getByName(state.getName()));
			assertSame(state, WorkflowState.get(state.getValue()));
		}
		for (FlowDirectionEnum direction : FlowDirectionEnum.VALUES) {
			assertSame(direction, FlowDirectionEnum.get(direction.getLiteral()));
			assertSame(direction, FlowDirectionEnum.getByName(direction.getName()));
			assertSame(direction, FlowDirectionEnum.get(direction.getValue()));
			// The metamodel's literal for the same value must map back to the identical Java enum
			// constant.
			assertSame(direction, WorkflowPackage.Literals.FLOW_DIRECTION_ENUM.getEEnumLiteral(direction.getValue())
					.getInstance());
		}
		// The literals must keep this declaration order.
		assertEquals(List.of("sourceToTarget", "bidirectional", "targetToSource"),
				FlowDirectionEnum.VALUES.stream().map(FlowDirectionEnum::getLiteral).toList());
		// Lookups by an unknown literal, name or unused value give null rather than throwing.
		assertNull(WorkflowState.get("unknown"));
		assertNull(WorkflowState.getByName("unknown"));
		assertNull(WorkflowState.get(5));
		assertNull(FlowDirectionEnum.get("unknown"));
		assertNull(FlowDirectionEnum.getByName("unknown"));
		assertNull(FlowDirectionEnum.get(3));
	}

	/**
	 * Builds a value that a feature can hold: a new object for a reference, the literal at index 1
	 * for an enum (so at least two literals are needed), true for booleans, 2.5f for floats and
	 * "value" otherwise. A many-valued feature gets a one-element list, which compares equal to
	 * the returned EList.
	 */
	private static Object sample(EStructuralFeature feature) {
		EClassifier type = feature.getEType();
		Object value = type instanceof EClass eClass ? EcoreUtil.create(eClass)
				: type instanceof EEnum eEnum ? eEnum.getELiterals().get(1).getInstance()
				: type == EcorePackage.Literals.EBOOLEAN ? (Object) true
				: type == EcorePackage.Literals.EFLOAT ? (Object) 2.5f : "value";
		return feature.isMany() ? List.of(value) : value;
	}

	@Test
	void reflectiveAccessAgreesWithTheTypedGettersAndNotifies() throws Exception {
		// An array because the anonymous adapter can only change a captured value through a
		// reference.
		int[] notified = { 0 };
		for (EClassifier classifier : WorkflowPackage.eINSTANCE.getEClassifiers()) {
			if (!(classifier instanceof EClass eClass))
				continue;
			EObject object = EcoreUtil.create(eClass);
			object.eAdapters().add(new AdapterImpl() {
				@Override
				public void notifyChanged(Notification notification) {
					notified[0]++;
				}
			});
			for (EStructuralFeature feature : eClass.getEAllStructuralFeatures()) {
				String name = feature.getName(), message = eClass.getName() + "." + name;
				Object value = sample(feature);
				int before = notified[0];
				object.eSet(feature, value);
				// Each eSet must send at least one notification to the attached adapter.
				assertTrue(notified[0] > before, message);
				assertEquals(value, object.eGet(feature), message);
				// The typed getter is "is" for booleans and "get" otherwise, with the first letter
				// raised, so "optional" gives isOptional and "TASK_ID" gives getTASK_ID.
				String getter = (value instanceof Boolean ? "is" : "get") + Character.toUpperCase(name.charAt(0))
						+ name.substring(1);
				assertEquals(value, eClass.getInstanceClass().getMethod(getter).invoke(object), message);
				assertTrue(object.eIsSet(feature), message);
				// After an unset the feature must report as not set.
				object.eUnset(feature);
				assertFalse(object.eIsSet(feature), message);
			}
		}
	}
}
