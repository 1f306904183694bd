/*
 * Picks the variable whose domain in the given map is largest or smallest, depending on the flag.
 * The constructor's variables and constraints are not used.
 */
package solvers;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

public class DomainSizeVariableHeuristic implements VariableHeuristic {

  protected boolean greatest;

  public DomainSizeVariableHeuristic(Set<Variable> variables, Set<Constraint> constraints, boolean greatest) { this.greatest = greatest; }

  /**
   * @return the variable with the largest current domain (greatest) or the smallest
   */
  @Override
  public Variable best(Set<Variable> variables, Map<Variable, Set<Object>> domains) {
    Comparator<Variable> bySize = Comparator.comparingInt(variable -> domains.get(variable).size());
    // Sizes come from the domains map, not from Variable.getDomain; an empty variable set makes
    // Collections.max or min throw NoSuchElementException.
    return greatest ? Collections.max(variables, bySize) : Collections.min(variables, bySize);
  }

}
