package solvers;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

public class ArcConsistency {

  protected Set<Constraint> constraints;

  public ArcConsistency(Set<Constraint> constraints) { this.constraints = constraints; }

  /**
   * Removes from domain1 every value that no value of domain2 supports for the constraint.
   * @return true when a value was removed
   */
  public static boolean filter(Variable var1, Set<Object> domain1, Variable var2, Set<Object> domain2, Constraint constraint) {
    // Map.of rejects duplicate keys, so var1 and var2 must differ. For x != y with domain1 {0,1}
    // and domain2 {0}, 0 is removed, leaving {1}. An empty domain2 empties domain1.
    return domain1.removeIf(value1 -> domain2.stream().noneMatch(value2 -> constraint.isSatisfiedBy(Map.of(var1, value1, var2, value2))));
  }

  /**
   * Filters the domains of the two variables of a binary constraint against each other.
   * @return true when either domain changed
   */
  public static boolean enforce(Constraint constraint, Map<Variable, Set<Object>> domains) {
    Iterator<Variable> scope = constraint.getScope().iterator();
    Variable var1 = scope.next(), var2 = scope.next();
    // Non-short-circuit | makes the second direction run even after the first changed something.
    // Both variables must be keys of domains.
    return filter(var1, domains.get(var1), var2, domains.get(var2), constraint) | filter(var2, domains.get(var2), var1, domains.get(var1), constraint);
  }

  /**
   * Enforces every constraint until no domain changes.
   * @return false when a domain is empty
   */
  public boolean enforceArcConsistency(Map<Variable, Set<Object>> domains) {
    boolean changed = true;
    // Passes repeat until one changes nothing. Domains only shrink, so the loop ends.
    while (changed) {
      changed = false;
      for (Constraint constraint : constraints) { changed |= enforce(constraint, domains); }
    }
    return domains.values().stream().noneMatch(Set::isEmpty);
  }

}
