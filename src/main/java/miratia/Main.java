/*
 * Collects named boolean checks and runs them in registration order. For each check it prints OK
 * or FAILED, then prints a pass and fail total. The process exits with status 1 when any check
 * fails. The heuristic MAC check runs once with no heuristic argument, once for each variable
 * heuristic with greatest true and false, and once with a random value heuristic. That makes
 * fifteen checks in all.
 */
package miratia;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import solvers.DomainSizeVariableHeuristic;
import solvers.NbConstraintsVariableHeuristic;
import solvers.RandomValueHeuristic;

public class Main {

  public static void main(String[] args) {
    // LinkedHashMap keeps insertion order, so the output lines follow the put calls; a repeated
    // key would replace an entry and lower the count.
    Map<String, BooleanSupplier> checks = new LinkedHashMap<>();
    checks.put("AbstractSolverTests.testIsConsistent", AbstractSolverTests::testIsConsistent);
    checks.put("BacktrackSolverTests.testSolve", BacktrackSolverTests::testSolve);
    checks.put("ArcConsistencyTests.testFilter", ArcConsistencyTests::testFilter);
    checks.put("ArcConsistencyTests.testEnforce", ArcConsistencyTests::testEnforce);
    checks.put("ArcConsistencyTests.testEnforceArcConsistency", ArcConsistencyTests::testEnforceArcConsistency);
    checks.put("MACSolverTests.testSolve", MACSolverTests::testSolve);
    checks.put("DomainSizeVariableHeuristicTests.testBest", DomainSizeVariableHeuristicTests::testBest);
    checks.put("NbConstraintsVariableHeuristicTests.testBest", NbConstraintsVariableHeuristicTests::testBest);
    checks.put("RandomValueHeuristicTests.testOrdering", RandomValueHeuristicTests::testOrdering);
    checks.put("HeuristicMACSolverTests.testSolve", HeuristicMACSolverTests::testSolve);
    // Two passes add four checks; greatest is part of each key, which keeps the keys distinct, and
    // each lambda captures the value of its own pass.
    for (boolean greatest : new boolean[]{true, false}) {
      // The cast tells the compiler which builder type the lambda implements, which selects the
      // testSolve overload that is called.
      checks.put("HeuristicMACSolverTests.testSolve with DomainSizeVariableHeuristic, greatest=" + greatest,
          () -> HeuristicMACSolverTests.testSolve((VariableHeuristicBuilder) (variables, constraints) -> (new DomainSizeVariableHeuristic(variables, constraints, greatest))));
      checks.put("HeuristicMACSolverTests.testSolve with NbConstraintsVariableHeuristic, greatest=" + greatest,
          () -> HeuristicMACSolverTests.testSolve((VariableHeuristicBuilder) (variables, constraints) -> (new NbConstraintsVariableHeuristic(variables, constraints, greatest))));
    }
    // new Random() is unseeded, so the value order this check meets can differ from run to run.
    checks.put("HeuristicMACSolverTests.testSolve with RandomValueHeuristic",
        () -> HeuristicMACSolverTests.testSolve((ValueHeuristicBuilder) (variables, constraints) -> (new RandomValueHeuristic(new Random()))));
    int passed = 0, failed = 0;
    for (Map.Entry<String, BooleanSupplier> check : checks.entrySet()) {
      boolean success = check.getValue().getAsBoolean();
      System.out.println(check.getKey() + (success ? " OK" : " FAILED"));
      if (success) { passed++; } else { failed++; }
    }
    System.out.println(passed + " passed, " + failed + " failed");
    // When nothing fails, main returns normally instead of exiting, so it can be called
    // in-process.
    if (failed > 0) { System.exit(1); }
  }

}
