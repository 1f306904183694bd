/*
 * Backtracking search that maintains arc consistency. Each step prunes working copies of the
 * domains, picks an unassigned variable and tries its remaining values, recursing on domains
 * narrowed to the chosen value. By default it takes the first unassigned variable in set iteration
 * order and tries values in domain iteration order.
 */
package solvers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

public class MACSolver extends AbstractSolver {

  protected ArcConsistency arcConsistency;

  protected VariableHeuristic variableHeuristic = (variables, domains) -> variables.iterator().next();

  protected ValueHeuristic valueHeuristic = (variable, domain) -> new ArrayList<>(domain);

  public MACSolver(Set<Variable> variables, Set<Constraint> constraints) {
    super(variables, constraints);
    arcConsistency = new ArcConsistency(constraints);
  }

  @Override
  public Map<Variable, Object> solve() {
    Map<Variable, Set<Object>> domains = new HashMap<>();
    // Copies each domain so that pruning never alters the variables' own sets.
    for (Variable variable : variables) { domains.put(variable, new HashSet<>(variable.getDomain())); }
    return mac(new HashMap<>(), domains);
  }

  /**
   * Enforces arc consistency on the domains, then extends the assignment with each value left to a chosen variable.
   */
  protected Map<Variable, Object> mac(Map<Variable, Object> assigment, Map<Variable, Set<Object>> domains) {
    if (!arcConsistency.enforceArcConsistency(domains)) { return null; }
    if (assigment.size() == variables.size()) { return assigment; }
    Set<Variable> unassigned = new HashSet<>(variables);
    unassigned.removeAll(assigment.keySet());
    Variable variable = variableHeuristic.best(unassigned, domains);
    for (Object value : valueHeuristic.ordering(variable, domains.get(variable))) {
      assigment.put(variable, value);
      if (isConsistent(assigment)) {
        Map<Variable, Set<Object>> reduced = new HashMap<>();
        // Each value gets fresh set copies with the chosen variable reduced to that value, so
        // pruning in a failed branch cannot shrink the domains its sibling values see.
        domains.forEach((var, domain) -> reduced.put(var, new HashSet<>(var.equals(variable) ? Set.of(value) : domain)));
        if (mac(assigment, reduced) != null) { return assigment; }
      }
      assigment.remove(variable);
    }
    return null;
  }

}
