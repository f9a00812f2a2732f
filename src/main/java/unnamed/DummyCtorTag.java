package unnamed;

//
//	Dummy extra parameter to distinguish a Java synthetic constructor
//
public class DummyCtorTag
{
}
