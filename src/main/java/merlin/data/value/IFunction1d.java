package merlin.data.value;

/**
 * <p>
 * An interface that allows to define a set of general 1-Dim functions.
 * </p><p>
 * This interface contains only one method:
 * </p><p><ul>
 *  <li> <code><a href="#toPiecewise">toPiecewise</a></code> : returns the function
 *  as a piecewise data set.
 * </ul></p>
 */
public interface IFunction1d {
	/**
	 * <p>
	 * Accessor for accessing the state of the object as a piecewise data set.
	 * </p>
	 */
	public PiecewiseFunction1d toPiecewise();
}
