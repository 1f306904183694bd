/*
 * Checks that RandomValueHeuristic.ordering returns a permutation of the domain it is given, for
 * every contiguous, rotated run of the values 0..9. Only the contents of the returned order are
 * checked, not how it is arranged.
 */
package miratia;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import representation.Variable;

import solvers.RandomValueHeuristic;

public class RandomValueHeuristicTests {

  public static boolean testOrdering() {
    int n = 10;
    Object[] values = new Object[n];
    Set<Object> domain = new HashSet<>();
    for (int i = 0; i < n; i++) {
      values[i] = i;
      domain.add(i);
    }
    Variable variable = new Variable("x", domain);
    Random random = new Random();
    RandomValueHeuristic heuristic = new RandomValueHeuristic(random);
    for (int offset = 0; offset < n; offset++) {
      for (int i = 0; i < n; i++) {
        for (int j = i; j < n; j++) {
          LinkedHashSet<Object> subset = new LinkedHashSet<>();
          for (int k = i; k <= j; k++) {
            int index = i + (k - i + offset) % (j - i + 1);
            subset.add(values[index]);
          }
          // The subset, not the variable's full domain, is passed as the domain to order.
          List<Object> order = heuristic.ordering(variable, subset);
          // Equal size, containment in subset and no duplicates together mean that order holds
          // each value of subset exactly once.
          if (order.size() != subset.size() || !subset.containsAll(order) || (new HashSet<Object>(order)).size() != order.size()) {
            System.out.println("RandomValueHeuristic returned " + order + " for variable " + variable + " and values " + subset);
            return false;
          }
        }
      }
    }
    return true;
  }

}
