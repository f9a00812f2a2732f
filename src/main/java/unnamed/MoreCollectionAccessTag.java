package unnamed;

//
//	Dummy extra parameter to distinguish the accessible constructor of LoadCollectionStopsTask
//
public class MoreCollectionAccessTag
{
}
