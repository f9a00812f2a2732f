package unnamed;

//
//	Dummy extra parameter to distinguish the accessible constructor of SystemRetItemClickListener
//
public class SystemRetAccessTag
{
}
