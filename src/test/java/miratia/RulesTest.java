/*
 * JUnit tests on two variables, x and y, each with domain {0, 1, 2}, under a single
 * SolverTests.DiffOrEqualityConstraint. They cover skipping constraints that are only partly
 * assigned, reading current rather than original domains, and trying values in heuristic order.
 */
package miratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import representation.Constraint;
import representation.Variable;

import solvers.BacktrackSolver;
import solvers.DomainSizeVariableHeuristic;
import solvers.HeuristicMACSolver;

/**
 * Rules of the library that the checks of package miratia do not reach.
 */
public class RulesTest {

  private final Variable x = new Variable("x", Set.of(0, 1, 2));

  private final Variable y = new Variable("y", Set.of(0, 1, 2));

  private final Set<Constraint> constraints = Set.of(new SolverTests.DiffOrEqualityConstraint(x, y, true));

  @Test
  public void isConsistentSkipsConstraintsNotAllAssigned() {
    // Only x is assigned, so the constraint on x and y is skipped and the result is true whatever
    // the constraint requires.
    assertTrue((new BacktrackSolver(Set.of(x, y), constraints)).isConsistent(Map.of(x, 0)));
  }

  @Test
  public void domainSizeReadsCurrentDomains() {
    Variable z = new Variable("z", Set.of(0));
    // z's own domain has one value but its current domain has two, while x has one, so a
    // largest-domain pick yields z only if the current domains are read.
    Map<Variable, Set<Object>> domains = Map.of(x, Set.of(0), z, Set.of(0, 1));
    assertEquals(z, (new DomainSizeVariableHeuristic(Set.of(x, z), constraints, true)).best(Set.of(x, z), domains));
  }

  @Test
  public void heuristicMACTriesValuesInHeuristicOrder() {
    // The value heuristic sorts values in descending order, so 2 is tried first for whichever
    // variable is chosen.
    HeuristicMACSolver solver = new HeuristicMACSolver(Set.of(x, y), constraints, (variables, domains) -> variables.iterator().next(), (variable, domain) -> {
      ArrayList<Object> list = new ArrayList<>(domain);
      list.sort(Collections.reverseOrder());
      return list;
    });
    assertEquals(Map.of(x, 2, y, 2), solver.solve());
  }

}
