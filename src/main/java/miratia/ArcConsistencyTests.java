/*
 * Exercises ArcConsistency at three levels: enforceArcConsistency over whole constraint graphs,
 * enforce on one binary constraint, and filter on one direction of it. Problems come from the
 * SolverTests helpers or are built here with DiffOrEqualityConstraint. Each test copies domains
 * into fresh sets, runs the method, and compares both the boolean result and the reduced domains
 * with values computed here. Each check prints a message and returns false at the first mismatch.
 */
package miratia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

import solvers.ArcConsistency;

public class ArcConsistencyTests {

  public static boolean testEnforceArcConsistency() {
    //first check all different constraints on variables with the same domain
    boolean success = true;
    for (int x = 0; x < 5; x++) {
      for (int s = 0; s < 2; s++) {
        Set<Variable> variables = SolverTests.getVariablesWithSameDomain(x, s);
        Set<Constraint> constraints = SolverTests.getAllDiffOrEqualityConstraints(variables, false);
        // Only s of 0 or 1 is tried, so the expected result is true for no variables, or for a
        // single variable with domain {0}. An empty domain, or two or more variables forced to
        // differ with one value, must be reported as inconsistent.
        success = success && testEnforceArcConsistency(variables, constraints, x == 0 || s > 1 || s == 1 && x == 1);
      }
    }
    //and then check overlapping domains
    for (int x = 0; x < 5; x++) {
      for (int s = 0; s < 5; s++) {
        Set<Variable> variables = SolverTests.getVariablesWithOverlappingDomains(x, s);
        Set<Constraint> constraints = SolverTests.getAllDiffOrEqualityConstraints(variables, true);
        // Equality constraints on the shifted domains can all hold only when the domains share a
        // value, which happens when s >= x.
        success = success && testEnforceArcConsistency(variables, constraints, s >= x);
        //the boolean result alone is not sufficient,
        //so we further check the domains of the variables
        //to make sure that they were properly reduced too
        ArcConsistency arcConsistency = new ArcConsistency(constraints);
        Map<Variable, Set<Object>> domains = new HashMap<>();
        // Each map entry is a new copy of the variable's domain, and the reductions are read back
        // from the map below.
        for (Variable var : variables) { domains.put(var, new HashSet<>(var.getDomain())); }
        arcConsistency.enforceArcConsistency(domains);
        Set<Object> expectedDomain = new HashSet<>();
        // The surviving values are the common part of all domains: from x-1, the lower bound of
        // the last domain, to s-1, the top of x0's domain. For example, x=3 and s=4 gives
        // {0..3},{1..4},{2..5}, so {2,3} is expected. When s < x nothing is added, so every domain
        // must end up empty.
        for (int i = 0; i <= s - x; i++) { expectedDomain.add(s - i - 1); }
        for (Variable var : variables) {
          Set<Object> domain = domains.get(var);
          if (!domain.equals(expectedDomain)) {
            System.out.println("enforceArcConsistency reduced domain of " + var + " to " + domain + " for constraints " + constraints + " and variables " + variables);
            return false;
          }
        }
      }
    }
    return success;
  }

  /**
   * Tests enforceArcConsistency on a single graph.
   * @param consistent Boolean indicating if the graph is consistent.
   * @return boolean indicating success
   */
  private static boolean testEnforceArcConsistency(Set<Variable> variables, Set<Constraint> constraints, boolean consistent) {
    ArcConsistency arcConsistency = new ArcConsistency(constraints);
    Map<Variable, Set<Object>> domains = new HashMap<>();
    for (Variable var : variables) { domains.put(var, new HashSet<>(var.getDomain())); }
    // Only the boolean is compared with consistent; the domains left in the map are not examined
    // here.
    boolean success = arcConsistency.enforceArcConsistency(domains);
    if (success != consistent) {
      System.out.println("enforceArcConsistency returned " + success + " for constraints " + constraints + " and variables " + variables);
      return false;
    }
    return true;
  }

  public static boolean testEnforce() {
    Set<Object> domainVar1 = new HashSet<>();
    for (int i = 0; i < 5; i++) { domainVar1.add(i); }
    Variable var1 = new Variable("x1", domainVar1);
    // var2's domain {offset..offset+4} overlaps var1's {0..4} in {offset..4}. Under the equality
    // constraint both domains must shrink to that overlap; for example, offset=2 leaves {2,3,4} in
    // both.
    for (int offset = 0; offset < 5; offset++) {
      Set<Object> domainVar2 = new HashSet<>();
      for (int i = 0; i < 5; i++) { domainVar2.add(offset + i); }
      Variable var2 = new Variable("x2", domainVar2);
      SolverTests.DiffOrEqualityConstraint constraint = new SolverTests.DiffOrEqualityConstraint(var1, var2, true);
      Map<Variable, Set<Object>> domains = new HashMap<>();
      domains.put(var1, new HashSet<>(domainVar1));
      domains.put(var2, new HashSet<>(domainVar2));
      // The test expects true exactly when some value has to be removed, which is every offset
      // except 0, where the domains already coincide.
      boolean expectedSuccess = offset != 0;
      boolean success = ArcConsistency.enforce(constraint, domains);
      Set<Object> expectedDomain = new HashSet<>();
      for (int i = offset; i < 5; i++) { expectedDomain.add(i); }
      if (success != expectedSuccess) {
        System.out.println("enforce returned " + success + " for constraint " + constraint + " with variables " + var1 + " and " + var2);
        return false;
      }
      if (!domains.get(var1).equals(expectedDomain) || !domains.get(var2).equals(expectedDomain)) {
        System.out.println("enforce reduced domains to " + domains.get(var1) + " and " + domains.get(var2) + " for constraint " + constraint + " and variables " + var1 + " and " + var2 + ", respectively");
        return false;
      }
    }
    return true;
  }

  public static boolean testFilter() {
    Set<Object> domain1 = new HashSet<>();
    for (int i = 0; i < 5; i++) { domain1.add(i); }
    Variable var1 = new Variable("x1", domain1);
    for (int offset = 0; offset < 5; offset++) {
      Set<Object> domain2 = new HashSet<>();
      for (int i = 0; i < 5; i++) { domain2.add(offset + i); }
      Variable var2 = new Variable("x2", domain2);
      SolverTests.DiffOrEqualityConstraint constraint = new SolverTests.DiffOrEqualityConstraint(var1, var2, true);
      Set<Object> currentDomain1 = new HashSet<>(domain1);
      Set<Object> currentDomain2 = new HashSet<>(domain2);
      boolean expectedSuccess = offset != 0;
      // filter is expected to prune only the first domain against the second. currentDomain1
      // becomes {offset..4}, currentDomain2 must stay as it was, and the result must be true only
      // for a nonzero offset. For example, offset=3 gives {3,4} and leaves {3..7}.
      boolean success = ArcConsistency.filter(var1, currentDomain1, var2, currentDomain2, constraint);
      Set<Object> expectedDomain1 = new HashSet<>();
      for (int i = offset; i < 5; i++) { expectedDomain1.add(i); }
      if (success != expectedSuccess) {
        System.out.println("filter returned " + success + " for constraint " + constraint + " with variables " + var1 + " and " + var2);
        return false;
      }
      if (!currentDomain1.equals(expectedDomain1)) {
        System.out.println("enforce reduced domain of " + var1 + " to " + currentDomain1 + " for constraint " + constraint + " and variables " + var1 + " and " + var2 + ", respectively");
        return false;
      }
      if (!currentDomain2.equals(domain2)) {
        System.out.println("enforce changed domain of " + var2 + " to " + currentDomain2 + " for constraint " + constraint + " and variables " + var1 + " and " + var2 + ", respectively");
        return false;
      }
    }
    return true;
  }

}
