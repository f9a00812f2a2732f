package unnamed;

/**
 * Marks the one outside route to ApiManager's constructor (ApiManagerHolder passes null).
 */
public class ApiManagerConstructorTag {
}
