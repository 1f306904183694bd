/*
 * Runs the SolverTests solve check with a factory that builds a MACSolver.
 */
package miratia;

import solvers.MACSolver;

public class MACSolverTests {

  public static boolean testSolve() {
    return (new SolverTests((variables, constraints) -> (new MACSolver(variables, constraints)))).testSolve();
  }

}
