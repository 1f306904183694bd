/*
 * A factory that SolverTests calls once per generated problem to get a new solver for those
 * variables and constraints.
 */
package miratia;

import java.util.Set;

import representation.Constraint;
import representation.Variable;

import solvers.Solver;

@FunctionalInterface
public interface SolverBuilder {

  public abstract Solver build(Set<Variable> variables, Set<Constraint> constraints);

}
