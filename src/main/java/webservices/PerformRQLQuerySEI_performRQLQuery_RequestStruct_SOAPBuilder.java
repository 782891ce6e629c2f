/*
 * Fills a performRQLQuery request struct member by member while its SOAP body is read. The struct
 * is handed in with setInstance, and setMember writes each of the three strings into it by index
 * 0, 1 or 2.
 */
package webservices;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPBuilder
		implements SOAPInstanceBuilder {

	private PerformRQLQuerySEI_performRQLQuery_RequestStruct _instance;
	private String repositoryComponentPath;
	private String itemDescriptorName;
	private String RQLString;

	private static final int myREPOSITORYCOMPONENTPATH_INDEX = 0;
	private static final int myITEMDESCRIPTORNAME_INDEX = 1;
	private static final int myRQLSTRING_INDEX = 2;

	public void setRepositoryComponentPath(String repositoryComponentPath) {
		this.repositoryComponentPath = repositoryComponentPath;
	}

	public void setItemDescriptorName(String itemDescriptorName) {
		this.itemDescriptorName = itemDescriptorName;
	}

	public void setRQLString(String RQLString) {
		this.RQLString = RQLString;
	}

	/**
	 * All three members gate initialization and need creation; any other index throws
	 * IllegalArgumentException.
	 */
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
		case myREPOSITORYCOMPONENTPATH_INDEX: {
			return GATES_INITIALIZATION | REQUIRES_CREATION;
		}

		case myITEMDESCRIPTORNAME_INDEX: {
			return GATES_INITIALIZATION | REQUIRES_CREATION;
		}

		case myRQLSTRING_INDEX: {
			return GATES_INITIALIZATION | REQUIRES_CREATION;
		}

		}
		throw new IllegalArgumentException();
	}

	/**
	 * Nothing to build here: the struct comes from setInstance.
	 */
	public void construct() {
	}

	/**
	 * Writes straight into the struct from setInstance, so setInstance must come first; runtime
	 * exceptions pass through, and checked ones become a DeserializationException.
	 */
	public void setMember(int index, Object memberValue) {
		try {
			switch (index) {
			case myREPOSITORYCOMPONENTPATH_INDEX: {
				_instance.setRepositoryComponentPath((String) memberValue);
				break;
			}

			case myITEMDESCRIPTORNAME_INDEX: {
				_instance.setItemDescriptorName((String) memberValue);
				break;
			}

			case myRQLSTRING_INDEX: {
				_instance.setRQLString((String) memberValue);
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
		_instance = (PerformRQLQuerySEI_performRQLQuery_RequestStruct) instance;
	}

	public Object getInstance() {
		return _instance;
	}
}
