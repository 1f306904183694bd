/*
 * A factory that HeuristicMACSolverTests calls once per generated problem to get the variable
 * heuristic for a new solver.
 */
package miratia;

import java.util.Set;

import representation.Constraint;
import representation.Variable;

import solvers.VariableHeuristic;

@FunctionalInterface
public interface VariableHeuristicBuilder {

  public VariableHeuristic build(Set<Variable> variables, Set<Constraint> constraints);

}
