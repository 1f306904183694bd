/*
 * Checks that NbConstraintsVariableHeuristic.best picks the variable in the most constraints when
 * greatest is true and the fewest otherwise. It builds x0..x9 and y0..y9 with domain {0} and links
 * each x_i to every y_j with j >= i through a TautologicalConstraint. It then calls best on
 * rotated contiguous runs of x variables.
 */
package miratia;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

import solvers.NbConstraintsVariableHeuristic;

public class NbConstraintsVariableHeuristicTests {

  public static boolean testBest() {
    int n = 20;
    Variable[] variables = new Variable[n];
    Set<Variable> allVariables = new HashSet<>();
    Set<Variable> xVariables = new HashSet<>();
    Set<Object> domain = Collections.singleton(0);
    Map<Variable, Set<Object>> domains = new HashMap<>();
    // Only the x variables go into domains and xVariables; the y variables serve only as the other
    // end of each constraint.
    for (int i = 0; i < n / 2; i++) {
      variables[i] = new Variable("x" + i, domain);
      domains.put(variables[i], domain);
      allVariables.add(variables[i]);
      xVariables.add(variables[i]);
      variables[n / 2 + i] = new Variable("y" + i, domain);
      allVariables.add(variables[n / 2 + i]);
    }
    Set<Constraint> constraints = new HashSet<>();
    // x_i ends up in 10 - i constraints; for example, x3 is paired with y3..y9, giving 7. That
    // gives x0 the most, x9 the fewest, and 55 constraints in all.
    for (int i = 0; i < n / 2; i++) {
      for (int j = i; j < n / 2; j++) {
        constraints.add(new TautologicalConstraint(variables[i], variables[n / 2 + j]));
      }
    }
    for (int offset = 0; offset < n / 2; offset++) {
      for (int i = 0; i < n / 2; i++) {
        for (int j = i; j < n / 2; j++) {
          LinkedHashSet<Variable> subsetVariables = new LinkedHashSet<>();
          for (int k = i; k <= j; k++) {
            int index = i + (k - i + offset) % (j - i + 1);
            subsetVariables.add(variables[index]);
          }
          for (boolean greatest : new boolean[]{true, false}) {
            Variable bestVariable = (new NbConstraintsVariableHeuristic(allVariables, constraints, greatest)).best(subsetVariables, domains);
            // Higher counts sit at lower indices, so greatest expects the run's first variable x_i
            // and the other mode expects its last, x_j.
            if (!bestVariable.equals((greatest ? variables[i] : variables[j]))) {
              System.out.println("NbConstraintsVariableHeuristic with greatest=" + greatest + " returned " + bestVariable + " for variables " + xVariables + " and constraints " + constraints);
              return false;
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * Holds for every assignment that covers its scope, so it only adds to the constraint counts. An
   * assignment that lacks a scope variable throws IllegalArgumentException.
   */
  private static class TautologicalConstraint implements Constraint {

    private Set<Variable> scope;

    public TautologicalConstraint(Variable first, Variable second) {
      this.scope = new HashSet<>();
      scope.add(first);
      scope.add(second);
    }

    @Override
    public Set<Variable> getScope() {
      return scope;
    }

    @Override
    public boolean isSatisfiedBy(Map<Variable, Object> assigment) {
      for (Variable variable : scope) {
        if (!assigment.containsKey(variable)) {
          throw new IllegalArgumentException("Cannot evaluate constraint in assignment " + assigment + ", " + variable + " is not assigned");
        }
      }
      return true;
    }

    @Override
    public String toString() {
      return "Constraint on " + scope;
    }

  }

}
