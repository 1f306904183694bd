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
    Map<String, BooleanSupplier> checks = new LinkedHashMap<>();
    checks.put("AbstractMiraTia.testIsConsistent", AbstractMiraTia::testIsConsistent);
    checks.put("BacktrackMiraTia.testSolve", BacktrackMiraTia::testSolve);
    checks.put("ArcConsistencyTests.testFilter", ArcConsistencyTests::testFilter);
    checks.put("ArcConsistencyTests.testEnforce", ArcConsistencyTests::testEnforce);
    checks.put("ArcConsistencyTests.testEnforceArcConsistency", ArcConsistencyTests::testEnforceArcConsistency);
    checks.put("MACMiraTia.testSolve", MACMiraTia::testSolve);
    checks.put("DomainSizeVariableHeuristicTests.testBest", DomainSizeVariableHeuristicTests::testBest);
    checks.put("NbConstraintsVariableHeuristicTests.testBest", NbConstraintsVariableHeuristicTests::testBest);
    checks.put("RandomValueHeuristicTests.testOrdering", RandomValueHeuristicTests::testOrdering);
    checks.put("HeuristicMACMiraTia.testSolve", HeuristicMACMiraTia::testSolve);
    for (boolean greatest : new boolean[]{true, false}) {
      checks.put("HeuristicMACMiraTia.testSolve with DomainSizeVariableHeuristic, greatest=" + greatest,
          () -> HeuristicMACMiraTia.testSolve((VariableHeuristicBuilder) (variables, constraints) -> (new DomainSizeVariableHeuristic(variables, constraints, greatest))));
      checks.put("HeuristicMACMiraTia.testSolve with NbConstraintsVariableHeuristic, greatest=" + greatest,
          () -> HeuristicMACMiraTia.testSolve((VariableHeuristicBuilder) (variables, constraints) -> (new NbConstraintsVariableHeuristic(variables, constraints, greatest))));
    }
    checks.put("HeuristicMACMiraTia.testSolve with RandomValueHeuristic",
        () -> HeuristicMACMiraTia.testSolve((ValueHeuristicBuilder) (variables, constraints) -> (new RandomValueHeuristic(new Random()))));
    int passed = 0, failed = 0;
    for (Map.Entry<String, BooleanSupplier> check : checks.entrySet()) {
      boolean success = check.getValue().getAsBoolean();
      System.out.println(check.getKey() + (success ? " OK" : " FAILED"));
      if (success) { passed++; } else { failed++; }
    }
    System.out.println(passed + " passed, " + failed + " failed");
    if (failed > 0) { System.exit(1); }
  }

}
