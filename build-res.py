#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources), run after dependency:copy.

Unpacks each AAR in target/aars, puts its classes on the class path (target/classes), rewrites
the few constructs Debian's aapt 1 rejects on copies of its res/, links the app's res/ with all of
them into R.java for every package and the resource apk, and writes the test_config.properties
through which Robolectric finds the manifest, resources and assets.
"""
import glob, os, re, subprocess, zipfile

T = os.path.abspath('target')
MAIN = os.path.abspath('src/main')
res, packages = [], []
os.makedirs(f'{T}/classes', exist_ok=True)
for aar in sorted(glob.glob(f'{T}/aars/*.aar')):
    out = f'{T}/aar/{os.path.basename(aar)[:-4]}'
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [f'{out}/classes.jar'] + glob.glob(f'{out}/libs/*.jar'):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(f'{T}/classes', [n for n in z.namelist() if not n.startswith('META-INF/')])
    manifest = open(f'{out}/AndroidManifest.xml', encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if glob.glob(f'{out}/res/*'):
        res.append(f'{out}/res')

def styleable(m):
    seen, kept = set(), []
    for line in m.group(0).split('\n'):
        name = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if name and name.group(1) in seen and line.strip().endswith('/>'):
            continue
        if name:
            seen.add(name.group(1))
            if name.group(1).startswith('android:'):
                line = re.sub(r'\s+format="[^"]*"', '', line)
        kept.append(line)
    return '\n'.join(kept)

for d in res:
    for path in glob.glob(f'{d}/*/*.xml'):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, new, flags=re.S)
        if '/layout' in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)

gen = f'{T}/generated-sources/r'
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', f'{MAIN}/AndroidManifest.xml', '-A', f'{MAIN}/assets',
       '-S', f'{MAIN}/res']
for d in res:
    cmd += ['-S', d]
cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(sorted(set(packages))),
        '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', f'{T}/app.ap_']
subprocess.run(cmd, check=True)

os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_merged_manifest={MAIN}/AndroidManifest.xml\n'
            f'android_resource_apk={T}/app.ap_\n'
            f'android_merged_assets={MAIN}/assets\n'
            'android_custom_package=animal.awejht.audio\n')
