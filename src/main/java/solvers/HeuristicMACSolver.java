/*
 * A MAC solver whose variable choice and value order come from the given heuristics, replacing the
 * defaults set by MACSolver's field initializers.
 */
package solvers;

import java.util.Set;

import representation.Constraint;
import representation.Variable;

public class HeuristicMACSolver extends MACSolver {

  public HeuristicMACSolver(Set<Variable> variables, Set<Constraint> constraints, VariableHeuristic variableHeuristic, ValueHeuristic valueHeuristic) {
    super(variables, constraints);
    this.variableHeuristic = variableHeuristic;
    this.valueHeuristic = valueHeuristic;
  }

}
