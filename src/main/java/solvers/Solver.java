package solvers;

import java.util.Map;

import representation.Variable;

/**
 * The solvers here implement this through AbstractSolver, which holds the variables and
 * constraints.
 */
public interface Solver {

  /**
   * @return a complete solution, or null when there is none
   */
  public Map<Variable, Object> solve();

}
