/*
 * JUnit tests that wrap the boolean checks of package miratia and assert that each one returns
 * true. The heuristic test covers one setting of each heuristic, and the last test runs Main and
 * inspects its printed summary.
 */
package miratia;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.junit.Test;

import solvers.DomainSizeVariableHeuristic;
import solvers.NbConstraintsVariableHeuristic;
import solvers.RandomValueHeuristic;

/**
 * One test for each part of the library, through the checks of package miratia.
 */
public class ChecksTest {

  @Test
  public void isConsistent() { assertTrue(AbstractSolverTests.testIsConsistent()); }

  @Test
  public void backtrackSolve() { assertTrue(BacktrackSolverTests.testSolve()); }

  @Test
  public void arcConsistency() {
    assertTrue(ArcConsistencyTests.testFilter());
    assertTrue(ArcConsistencyTests.testEnforce());
    assertTrue(ArcConsistencyTests.testEnforceArcConsistency());
  }

  @Test
  public void macSolve() { assertTrue(MACSolverTests.testSolve()); }

  @Test
  public void heuristicMACSolve() {
    // Covers the smallest-domain and most-constraints variants, while Main runs all four flag
    // combinations.
    assertTrue(HeuristicMACSolverTests.testSolve((VariableHeuristicBuilder) (variables, constraints) -> (new DomainSizeVariableHeuristic(variables, constraints, false))));
    assertTrue(HeuristicMACSolverTests.testSolve((VariableHeuristicBuilder) (variables, constraints) -> (new NbConstraintsVariableHeuristic(variables, constraints, true))));
    assertTrue(HeuristicMACSolverTests.testSolve((ValueHeuristicBuilder) (variables, constraints) -> (new RandomValueHeuristic(new Random()))));
  }

  @Test
  public void domainSizeBest() { assertTrue(DomainSizeVariableHeuristicTests.testBest()); }

  @Test
  public void nbConstraintsBest() { assertTrue(NbConstraintsVariableHeuristicTests.testBest()); }

  @Test
  public void randomOrdering() { assertTrue(RandomValueHeuristicTests.testOrdering()); }

  @Test
  public void mainRunsEveryCheck() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The real stdout is saved and restored in finally, so later tests print normally even if main
    // throws.
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try { Main.main(new String[0]); } finally { System.setOut(stdout); }
    // Main registers fifteen checks, so a full pass ends with this summary line; on failure, the
    // assertion message shows the whole output.
    assertTrue(out.toString(), out.toString().endsWith("15 passed, 0 failed" + System.lineSeparator()));
  }

}
