/*
 * Orders a variable's domain values into the sequence a solver tries.
 */
package solvers;

import java.util.List;
import java.util.Set;

import representation.Variable;

public interface ValueHeuristic {

  public List<Object> ordering(Variable variable, Set<Object> domain);

}
