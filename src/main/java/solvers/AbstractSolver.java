/*
 * Base for solvers that share their variables and constraints, with a consistency check over a
 * partial assignment.
 */
package solvers;

import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

public abstract class AbstractSolver implements Solver {

  protected Set<Variable> variables;

  protected Set<Constraint> constraints;

  public AbstractSolver(Set<Variable> variables, Set<Constraint> constraints) {
    this.variables = variables;
    this.constraints = constraints;
  }

  /**
   * Checks the constraints whose whole scope is assigned; the others are skipped.
   */
  public boolean isConsistent(Map<Variable, Object> assigment) {
    for (Constraint constraint : constraints) {
      // Returns false at the first violated constraint; with no constraints, or none fully
      // assigned, the result is true.
      if (assigment.keySet().containsAll(constraint.getScope()) && !constraint.isSatisfiedBy(assigment)) { return false; }
    }
    return true;
  }

}
