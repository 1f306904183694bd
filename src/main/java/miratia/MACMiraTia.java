package miratia;

import solvers.MACSolver;

public class MACMiraTia {

  public static boolean testSolve() {
    return (new MiraTia((variables, constraints) -> (new MACSolver(variables, constraints)))).testSolve();
  }

}
