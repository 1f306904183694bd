/*
 * A named variable with a set of values. Equality and hashing use only the name, so two variables
 * with the same name but different domains act as the same map key.
 */
package representation;

import java.util.Set;

public class Variable {

  protected String name;

  protected Set<Object> domain;

  public Variable(String name, Set<Object> domain) {
    this.name = name;
    this.domain = domain;
  }

  public Set<Object> getDomain() { return domain; }

  @Override
  public boolean equals(Object other) { return other instanceof Variable && name.equals(((Variable) other).name); }

  @Override
  public int hashCode() { return name.hashCode(); }

  @Override
  public String toString() { return name; }

}
