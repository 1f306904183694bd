/*
 * Runs the shared SolverTests problems through HeuristicMACSolver with pluggable heuristics. Each
 * testSolve overload uses a random builder for whichever heuristic is not supplied. The anonymous
 * SolverBuilder calls both builders once per generated problem and passes the results to a new
 * solver. The random heuristics draw from one unseeded Random, so the search order can differ from
 * run to run.
 */
package miratia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

import solvers.HeuristicMACSolver;
import solvers.Solver;
import solvers.ValueHeuristic;
import solvers.VariableHeuristic;

public class HeuristicMACSolverTests {

  private static final Random RANDOM = new Random();

  /**
   * Both random builders ignore the variables and constraints they are given.
   */
  public static final VariableHeuristicBuilder RANDOM_VARIABLE_HEURISTIC_BUILDER = (v, c) -> (new RandomVariableHeuristic());

  public static final ValueHeuristicBuilder RANDOM_VALUE_HEURISTIC_BUILDER = (v, c) -> (new RandomValueHeuristic());

  public static boolean testSolve() {
    return testSolve(RANDOM_VARIABLE_HEURISTIC_BUILDER, RANDOM_VALUE_HEURISTIC_BUILDER);
  }

  public static boolean testSolve(VariableHeuristicBuilder varBuilder) {
    return testSolve(varBuilder, RANDOM_VALUE_HEURISTIC_BUILDER);
  }

  public static boolean testSolve(ValueHeuristicBuilder valBuilder) {
    return testSolve(RANDOM_VARIABLE_HEURISTIC_BUILDER, valBuilder);
  }

  public static boolean testSolve(VariableHeuristicBuilder varBuilder, ValueHeuristicBuilder valBuilder) {
    SolverBuilder solverBuilder = new SolverBuilder() {

      @Override
      public Solver build(Set<Variable> variables, Set<Constraint> constraints) {
        VariableHeuristic variableHeuristic = varBuilder.build(variables, constraints);
        ValueHeuristic valueHeuristic = valBuilder.build(variables, constraints);
        return (new HeuristicMACSolver(variables, constraints, variableHeuristic, valueHeuristic));
      }
    };
    return (new SolverTests(solverBuilder)).testSolve();
  }

  private static class RandomVariableHeuristic implements VariableHeuristic {

    @Override
    public Variable best(Set<Variable> variables, Map<Variable, Set<Object>> domains) {
      // Picks a uniform index and advances the iterator to it. The domains are ignored, and an
      // empty set makes nextInt throw IllegalArgumentException.
      int index = RANDOM.nextInt(variables.size());
      Iterator<Variable> iterator = variables.iterator();
      for (int i = 0; i < index; i++) { iterator.next(); }
      return iterator.next();
    }

  }

  private static class RandomValueHeuristic implements ValueHeuristic {

    @Override
    public List<Object> ordering(Variable variable, Set<Object> domain) {
      // Copies the domain into a new list before shuffling, so the set passed in is not reordered.
      // The variable is ignored.
      List<Object> list = new ArrayList<>(domain);
      Collections.shuffle(list, RANDOM);
      return list;
    }

  }

}
