/*
 * Depth-first search that assigns variables in one fixed list order and undoes any value that
 * breaks consistency or leads to a dead end.
 */
package solvers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

public class BacktrackSolver extends AbstractSolver {

  public BacktrackSolver(Set<Variable> variables, Set<Constraint> constraints) { super(variables, constraints); }

  @Override
  public Map<Variable, Object> solve() { return backtrack(new ArrayList<>(variables), new HashMap<>()); }

  /**
   * Extends the assignment with the variable of the given order that comes after the assigned ones.
   */
  protected Map<Variable, Object> backtrack(List<Variable> order, Map<Variable, Object> assigment) {
    // The assignment size doubles as depth: with three variables, sizes 0, 1 and 2 pick order
    // entries 0, 1 and 2, and size 3 means complete.
    if (assigment.size() == order.size()) { return assigment; }
    Variable variable = order.get(assigment.size());
    for (Object value : variable.getDomain()) {
      assigment.put(variable, value);
      if (isConsistent(assigment) && backtrack(order, assigment) != null) { return assigment; }
      // Removing the value restores the shared map, so the next value, or the caller, sees the
      // earlier depth.
      assigment.remove(variable);
    }
    return null;
  }

}
