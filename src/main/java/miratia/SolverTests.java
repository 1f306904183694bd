/*
 * Generates small constraint problems whose solvability is known, has a solver from the supplied
 * SolverBuilder solve each one, and checks the answer. The static helpers, which other test
 * classes reuse, build two families of problems. In the first, x variables share a domain under
 * pairwise != constraints; in the second, they have shifted domains under pairwise = constraints.
 * testSolve stops at the first failing problem.
 */
package miratia;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import representation.Constraint;
import representation.Variable;

public class SolverTests {

  protected SolverBuilder builder;

  public SolverTests(SolverBuilder builder) { this.builder = builder; }

  public boolean testSolve() {
    for (int x = 0; x < 5; x++) {
      for (int s = 0; s < 5; s++) {
        Set<Variable> variables = getVariablesWithSameDomain(x, s);
        Set<Constraint> constraints = getAllDiffOrEqualityConstraints(variables, false);
        // x distinct values fit into s values only when s >= x. For x=0 the empty assignment is
        // the expected solution.
        if (!testSolve(variables, constraints, s >= x)) { return false; }
      }
    }
    for (int x = 0; x < 5; x++) {
      for (int s = 0; s < 5; s++) {
        Set<Variable> variables = getVariablesWithOverlappingDomains(x, s);
        Set<Constraint> constraints = getAllDiffOrEqualityConstraints(variables, true);
        // The shifted domains share a value only when s >= x.
        if (!testSolve(variables, constraints, s >= x)) { return false; }
      }
    }
    return true;
  }

  /**
   * All the variables share one domain set instance.
   */
  public static Set<Variable> getVariablesWithSameDomain(int numberVariables, int domainSize) {
    Set<Variable> variables = new HashSet<>();
    Set<Object> domain = new HashSet<>();
    for (int i = 0; i < domainSize; i++) { domain.add(i); }
    for (int i = 0; i < numberVariables; i++) { variables.add(new Variable("x" + i, domain)); }
    return variables;
  }

  /**
   * x_i gets {i..i+s-1}. For example, x=3 and s=2 gives {0,1},{1,2},{2,3}, which share no value.
   */
  public static Set<Variable> getVariablesWithOverlappingDomains(int numberVariables, int domainSize) {
    Set<Variable> variables = new HashSet<>();
    for (int i = 0; i < numberVariables; i++) {
      Set<Object> domain = new HashSet<>();
      for (int j = 0; j < domainSize; j++) { domain.add(i + j); }
      variables.add(new Variable("x" + i, domain));
    }
    return variables;
  }

  /**
   * Both orders of each distinct pair are added, and DiffOrEqualityConstraint does not override
   * equals. So x variables give x(x-1) constraints, for example 12 when x=4.
   */
  public static Set<Constraint> getAllDiffOrEqualityConstraints(Set<Variable> variables, boolean isEquality) {
    Set<Constraint> constraints = new HashSet<>();
    for (Variable var1 : variables) {
      for (Variable var2 : variables) {
        if (!var1.equals(var2)) {
          constraints.add(new DiffOrEqualityConstraint(var1, var2, isEquality));
        }
      }
    }
    return constraints;
  }

  public static Set<Constraint> getAllEqualityConstraints(Set<Variable> variables) {
    Set<Constraint> constraints = new HashSet<>();
    for (Variable var1 : variables) {
      for (Variable var2 : variables) {
        if (!var1.equals(var2)) {
          constraints.add(new DiffOrEqualityConstraint(var1, var2, false));
        }
      }
    }
    return constraints;
  }

  private boolean testSolve(Set<Variable> variables, Set<Constraint> constraints, boolean success) {
    Map<Variable, Object> solution = builder.build(variables, constraints).solve();
    // The solver must return null exactly when the problem is unsolvable, and a returned solution
    // must also pass checkSolution.
    if ((solution != null) != success) {
      System.out.println("Solver returned " + solution + " for variables " + variables + " and constraints " + constraints);
      return false;
    }
    else if (solution != null && !checkSolution(variables, constraints, solution)) {
      System.out.println("Solver returned " + solution + " for variables " + variables + " and constraints " + constraints);
      return false;
    }
    return true;
  }

  private static boolean checkSolution(Set<Variable> variables, Set<Constraint> constraints, Map<Variable, Object> assigment) {
    // The key set must equal the variables exactly, so missing or extra keys fail before any
    // constraint is evaluated.
    if (!assigment.keySet().equals(variables)) { return false; }
    for (Constraint constraint : constraints) {
      if (!constraint.isSatisfiedBy(assigment)) { return false; }
    }
    return true;
  }

  static class DiffOrEqualityConstraint implements Constraint {

    protected Variable var1, var2;

    protected boolean equality;

    private Set<Variable> scope;

    public DiffOrEqualityConstraint(Variable var1, Variable var2, boolean equality) {
      this.var1 = var1;
      this.var2 = var2;
      this.equality = equality;
      this.scope = new HashSet<>();
      scope.add(var1);
      scope.add(var2);
    }

    @Override
    public Set<Variable> getScope() {
      return scope;
    }

    @Override
    public boolean isSatisfiedBy(Map<Variable, Object> assigment) throws IllegalArgumentException {
      for (Variable var : scope) {
        if (!assigment.containsKey(var)) {
          throw new IllegalArgumentException("Assignment " + assigment + " does not assign all variables in " + this);
        }
      }
      // Satisfied when the equality of the two values matches the flag. For example, x0=1 and x1=1
      // fails a != constraint.
      return assigment.get(var1).equals(assigment.get(var2)) == equality;
    }

    @Override
    public String toString() {
      return var1 + (equality ? " = " : " != ") + var2;
    }

  }

}
