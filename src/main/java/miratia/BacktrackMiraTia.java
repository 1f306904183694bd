package miratia;

import solvers.BacktrackSolver;

public class BacktrackMiraTia {

  public static boolean testSolve() {
    return (new MiraTia((variables, constraints) -> (new BacktrackSolver(variables, constraints)))).testSolve();
  }

}
