package app.platform.common.provider;

/** Provider of configuration handed to DataCollectionConfig */
public interface ConfigProvider
{
}
