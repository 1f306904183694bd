/*
 * Runs the SolverTests solve check with a factory that builds a BacktrackSolver.
 */
package miratia;

import solvers.BacktrackSolver;

public class BacktrackSolverTests {

  public static boolean testSolve() {
    return (new SolverTests((variables, constraints) -> (new BacktrackSolver(variables, constraints)))).testSolve();
  }

}
