/*
 * A factory that HeuristicMACSolverTests calls once per generated problem to get the value
 * heuristic for a new solver.
 */
package miratia;

import java.util.Set;

import representation.Constraint;
import representation.Variable;

import solvers.ValueHeuristic;

@FunctionalInterface
public interface ValueHeuristicBuilder {

  public ValueHeuristic build(Set<Variable> variables, Set<Constraint> constraints);

}
