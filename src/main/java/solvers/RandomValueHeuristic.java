/*
 * Orders a domain's values by shuffling with the given Random. The variable is ignored, and a new
 * list is returned on each call, so the domain itself is left unchanged.
 */
package solvers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

import representation.Variable;

public class RandomValueHeuristic implements ValueHeuristic {

  protected Random random;

  public RandomValueHeuristic(Random random) { this.random = random; }

  @Override
  public List<Object> ordering(Variable variable, Set<Object> domain) {
    List<Object> list = new ArrayList<>(domain);
    Collections.shuffle(list, random);
    return list;
  }

}
