/*
 * Checks that DomainSizeVariableHeuristic.best picks the variable with the largest domain when
 * greatest is true and the smallest otherwise. Variable x_i gets domain {0..i}, so domain size
 * grows with the index. best is given every contiguous run x_i..x_j, inserted in rotated orders.
 */
package miratia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import representation.Variable;

import solvers.DomainSizeVariableHeuristic;

public class DomainSizeVariableHeuristicTests {

  public static boolean testBest() {
    int n = 10;
    Variable[] variables = new Variable[n];
    Set<Variable> allVariables = new HashSet<>();
    Map<Variable, Set<Object>> domains = new HashMap<>();
    for (int i = 0; i < n; i++) {
      Set<Object> domain = new HashSet<>();
      for (int j = 0; j <= i; j++) { domain.add(j); }
      variables[i] = new Variable("x" + i, domain);
      allVariables.add(variables[i]);
      domains.put(variables[i], domain);
    }
    for (int offset = 0; offset < n; offset++) {
      for (int i = 0; i < n; i++) {
        for (int j = i; j < n; j++) {
          LinkedHashSet<Variable> subsetVariables = new LinkedHashSet<>();
          for (int k = i; k <= j; k++) {
            // The index rotates the run by offset, so the winner cannot be found from its position
            // in iteration. For example, i=2, j=4, offset=1 inserts x3, x4, x2, and LinkedHashSet
            // keeps that order. The expected result is x4 for greatest and x2 otherwise.
            int index = i + (k - i + offset) % (j - i + 1);
            subsetVariables.add(variables[index]);
          }
          for (boolean greatest : new boolean[]{true, false}) {
            Variable bestVariable = (new DomainSizeVariableHeuristic(allVariables, new HashSet<>(), greatest)).best(subsetVariables, domains);
            if (!bestVariable.equals((greatest ? variables[j] : variables[i]))) {
              System.out.println("DomainSizeVariableHeuristic with greatest=" + greatest + " returned " + bestVariable + " for variables " + subsetVariables);
              return false;
            }
          }
        }
      }
    }
    return true;
  }

}
