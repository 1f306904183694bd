/*
 * Checks AbstractSolver.isConsistent against generated assignments whose verdict is known in
 * advance. testIsConsistent builds problems with the SolverTests helpers and wraps each one in
 * MockAbstractSolver, whose solve is a stub, so only the inherited consistency check runs. The
 * private overload receives the solver, an assignment and the expected verdict, and it prints a
 * message and returns false on a mismatch.
 */
package miratia;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

import solvers.AbstractSolver;

public class AbstractSolverTests {

  public static boolean testIsConsistent() {
    boolean success = true;
    MockAbstractSolver solver = new MockAbstractSolver(Collections.emptySet(), Collections.emptySet());
    success &= testIsConsistent(solver, Collections.emptySet(), Collections.emptyMap(), true);
    // Values cycle through 0..s-1 over the x variables under all-different constraints, so they
    // are pairwise distinct exactly when x <= s. For example, x=3 and s=2 gives 0,1,0, which must
    // be rejected.
    for (int x = 0; x < 5; x++) {
      for (int s = 1; s < 5; s++) {
        Set<Variable> variables = SolverTests.getVariablesWithSameDomain(x, s);
        Set<Constraint> constraints = SolverTests.getAllDiffOrEqualityConstraints(variables, false);
        solver = new MockAbstractSolver(variables, constraints);
        Map<Variable, Object> assigment = new HashMap<>();
        int val = 0;
        for (Variable variable : variables) {
          assigment.put(variable, val);
          val = (val + 1) % s;
        }
        // Because this uses &&, the remaining calls are skipped once a check fails, so only the
        // first mismatch is printed.
        success = success && testIsConsistent(solver, constraints, assigment, s >= x);
      }
    }
    for (int x = 0; x < 5; x++) {
      for (int s = 1; s < 5; s++) {
        Set<Variable> variables = SolverTests.getVariablesWithOverlappingDomains(x, s);
        Set<Constraint> constraints = SolverTests.getAllDiffOrEqualityConstraints(variables, true);
        solver = new MockAbstractSolver(variables, constraints);
        Map<Variable, Object> assigment = new HashMap<>();
        int val = 0;
        // Every variable gets 0, which satisfies all equality constraints, so the expected verdict
        // is true for every x and s.
        for (Variable variable : variables) {
          assigment.put(variable, val);
        }
        success = success && testIsConsistent(solver, constraints, assigment, true);
        val = 0;
        for (Variable variable : variables) {
          assigment.put(variable, val);
          val = (val + 1) % s;
        }
        // Cycling the values breaks equality as soon as two variables exist and s > 1. With s == 1
        // every value is still 0.
        success = success && testIsConsistent(solver, constraints, assigment, x <= 1 || s == 1);
      }
    }
    return success;
  }

  /**
   * Returns true when the solver's verdict matches consistent. isConsistent may be called once in
   * each branch.
   */
  private static boolean testIsConsistent(AbstractSolver solver, Set<Constraint> constraints, Map<Variable, Object> assigment, boolean consistent) {
    if (consistent && !solver.isConsistent(assigment)) {
      System.out.println("AbstractSolver found " + assigment + " to be inconsistent with constraints " + constraints);
      return false;
    }
    else if (!consistent && solver.isConsistent(assigment)) {
      System.out.println("AbstractSolver found " + assigment + " to be consistent with constraints " + constraints);
      return false;
    }
    else
      return true;
  }

  private static class MockAbstractSolver extends AbstractSolver {

    public MockAbstractSolver(Set<Variable> variables, Set<Constraint> constraints) {
      super(variables, constraints);
    }

    @Override
    public Map<Variable, Object> solve() { return null; }

  }

}
