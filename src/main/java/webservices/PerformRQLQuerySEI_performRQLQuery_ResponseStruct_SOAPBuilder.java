/*
 * The deserializer hands over the struct through setInstance, reads the gate flags of the return
 * member from memberGateType, and calls setMember with the array once its referenced element has
 * been read. construct and initialize are empty since the struct is created elsewhere.
 */
package webservices;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Completes a response struct whose String[] member, written as a multi-ref array, arrives only
 * after the struct itself was created during deserialization.
 */
public class PerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPBuilder
		implements SOAPInstanceBuilder {

	private PerformRQLQuerySEI_performRQLQuery_ResponseStruct _instance;

	private static final int RETURN_INDEX = 0;

	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
		case RETURN_INDEX: {
			return GATES_INITIALIZATION | REQUIRES_CREATION;
		}

		}
		// Only index 0 is valid; every other index falls out of the switch to this throw.
		throw new IllegalArgumentException();
	}

	public void construct() {
	}

	/**
	 * The value goes to the instance passed to setInstance, so setInstance must be called first.
	 */
	public void setMember(int index, Object memberValue) {
		try {
			switch (index) {
			case RETURN_INDEX: {
				// A value that is not a String[] fails here with ClassCastException, which the
				// runtime branch rethrows unwrapped.
				_instance.set_return((String[]) memberValue);
				break;
			}

			default:
				throw new IllegalArgumentException();
			}
			return;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new DeserializationException(new LocalizableExceptionAdapter(
					e));
		}
	}

	public void initialize() {
	}

	public void setInstance(Object instance) {
		_instance = (PerformRQLQuerySEI_performRQLQuery_ResponseStruct) instance;
	}

	public Object getInstance() {
		return _instance;
	}
}
