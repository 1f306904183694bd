/*
 * Picks the variable that appears in the scopes of the most or the fewest constraints. The counts
 * are fixed once in the constructor, and current domains play no part.
 */
package solvers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

public class NbConstraintsVariableHeuristic implements VariableHeuristic {

  protected Map<Variable, Integer> nbConstraints = new HashMap<>();

  protected boolean greatest;

  public NbConstraintsVariableHeuristic(Set<Variable> variables, Set<Constraint> constraints, boolean greatest) {
    for (Constraint constraint : constraints) {
      // Each constraint adds one for every variable in its scope: with scopes {x, y} and {x, z}, x
      // counts 2 while y and z count 1.
      for (Variable variable : constraint.getScope()) { nbConstraints.merge(variable, 1, Integer::sum); }
    }
    this.greatest = greatest;
  }

  /**
   * @return the variable in the scope of the most constraints (greatest) or the fewest
   */
  @Override
  public Variable best(Set<Variable> variables, Map<Variable, Set<Object>> domains) {
    // A variable that appears in no scope has no entry and counts as 0.
    Comparator<Variable> byConstraints = Comparator.comparingInt(variable -> nbConstraints.getOrDefault(variable, 0));
    return greatest ? Collections.max(variables, byConstraints) : Collections.min(variables, byConstraints);
  }

}
